/*
 * Callback for login screen events, each paired with an untyped data object.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

public abstract interface LoginEventListener
{
  public abstract void onLoginEvent(LoginEvent event, Object data);
}
