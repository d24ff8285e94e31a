package com.zallabex.data.repository;

import org.junit.rules.ExternalResource;

import robotserver.RobotServer;

/** A robot server stand-in per test, around its @Before and @After; robot.server points at it. */
public class RobotServerRule extends ExternalResource {

    private RobotServer server;

    @Override
    protected void before() throws Throwable {
        server = RobotServer.start(0);
        System.setProperty("robot.server", server.url());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public RobotServer server() {
        return server;
    }
}
