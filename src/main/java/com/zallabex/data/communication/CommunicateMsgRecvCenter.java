/*
 * Contract for turning reception of incoming communication messages on and off.
 */
package com.zallabex.data.communication;

public interface CommunicateMsgRecvCenter {

    void startListen();

    void stopListen();
}
