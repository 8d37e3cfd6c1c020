/*
 * Funnels the Facebook SDK listener's four failure callbacks into onComplete with one fixed error
 * reply, so subclasses handle success and failure in onComplete alone.
 */
package com.ixnevan.us.account.facebook;

import com.facebook.android.AsyncFacebookRunner.RequestListener;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * 	FacebookRequestAdapter xử lý truy vấn facebook
 * 
 *
 */
public abstract class FacebookRequestAdapter
  implements RequestListener
{
  /** A failed request is handed on as the Graph API's error reply. */
  private static final String FAILED = "{\"error\":{}}";

  /**
   * The exception itself is dropped; the caller's state object is passed on unchanged so
   * onComplete can still match the reply to its request.
   */
  @Override
  public void onIOException(IOException e, Object state)
  {
    onComplete(FAILED, state);
  }

  @Override
  public void onFileNotFoundException(FileNotFoundException e, Object state)
  {
    onComplete(FAILED, state);
  }

  @Override
  public void onMalformedURLException(MalformedURLException e, Object state)
  {
    onComplete(FAILED, state);
  }

  @Override
  public void onFacebookError(FacebookError e, Object state)
  {
    onComplete(FAILED, state);
  }
}
