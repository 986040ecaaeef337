/*
 * Listens to every activity resume in the application. On the first resume of the activity class
 * that launched a ChromeTabSession, it starts order verification if the session bundle has an
 * orderId, then unregisters itself.
 */
package app.payment2;

import android.app.Activity;
import android.text.TextUtils;

import app.callbacks.MultiCallback;
import app.ui.key.ActivityLifecycleAdapter;

import com.live.videochat.module.api.CallbackDispatcher;

public final class ChromeTabResumeWatcher extends ActivityLifecycleAdapter
{
  public final BrowserPaymentHandler.ChromeTabSession session;

  public ChromeTabResumeWatcher( BrowserPaymentHandler.ChromeTabSession session )
  {
    super();
    this.session = session;
  }

  @Override
  public final void onActivityResumed( Activity activity )
  {
    if( TextUtils.equals( session.activityName, activity.getClass().getSimpleName() ) )
    {
      final BrowserPaymentHandler.ChromeTabSession session = this.session;
      // Returning from the Custom Tab: verify the order if one was created
      if( session.bundle != null && session.bundle.containsKey( "orderId" ) )
      {
        BasePaymentChannel.requestPaymentVerify( session.bundle, new CallbackDispatcher( session, 4 ), new MultiCallback( session, 7 ) );
      }
      // Unregistering happens even without an orderId, so each session verifies at most once.
      session.unregister();
    }
  }
}
