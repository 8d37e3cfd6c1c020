/*
 * Gives empty bodies for the four failure callbacks of a Facebook RequestListener, so a subclass
 * only has to implement onComplete. IO, missing-file, bad-URL and Facebook errors are dropped
 * without telling the user.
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
  @Override
  public void onIOException(IOException e, Object state)
  {
  }

  @Override
  public void onFileNotFoundException(FileNotFoundException e, Object state)
  {
  }

  @Override
  public void onMalformedURLException(MalformedURLException e, Object state)
  {
  }

  @Override
  public void onFacebookError(FacebookError e, Object state)
  {
  }
}
