/*
 * Checks that getErrorMessagerFromCode maps known server codes to their fixed messages and an
 * unlisted code such as 999 to the fallback message.
 */
package com.zallabex.data.repository;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HandleDataRepositoryCodeTest {

  @Test
  public void serverCodesBecomeTheirMessagesAndUnknownCodesAFallback() {
    assertEquals("操作成功", HandleDataRepositoryCode.getErrorMessagerFromCode(RobotServerRetCode.SUCCESS));
    // 606 and 608 are the codes DataRepositoryClientInsTest gets back for a wrong password and an
    // unknown phone.
    assertEquals("用户密码错误", HandleDataRepositoryCode.getErrorMessagerFromCode("606"));
    assertEquals("用户不存在(未注册)", HandleDataRepositoryCode.getErrorMessagerFromCode("608"));
    assertEquals("手机号已注册", HandleDataRepositoryCode.getErrorMessagerFromCode("620"));
    assertEquals("未知错误", HandleDataRepositoryCode.getErrorMessagerFromCode("999"));
  }
}
