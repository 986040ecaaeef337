/*
 * Shows one FAQ section as a list and overlays a WebView to display a single entry. onCreate reads
 * the section id and title from the arguments, onViewCreated binds the views and creates the FAQ
 * store once, and onActivityCreated then attaches a FaqListAdapter built from that section id. The
 * static setWebView opens the overlay and configures the WebView, and sets isWebViewOpen.
 * handleBackPressed reads isWebViewOpen: it first closes the overlay and otherwise exits the chat
 * and finishes the activity.
 */
package app.chat.ui;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import app.chat.message.util.ChatDownloadListener;
import app.chat.message.util.Logger;
import app.chat.message.util.ResourceUtils;
import elva.sdk.storage.PushServiceGuard;

public class ChatListFragment extends ChatMainFragment {
  /**
   * Pending file chooser callback from the WebView, or null when none is outstanding;
   * onShowFileChooser answers any previous one with null before replacing it.
   */
  public ValueCallback<Uri[]> uploadMessage;

  public View rootView;
  public RecyclerView recyclerView;
  public String faqSectionID;
  public String faqSectionTitle;
  /**
   * Created in onViewCreated, so it is null until the first view exists; FaqContentLoader reads
   * cached FAQ content through it.
   */
  public PushServiceGuard faqStore;
  public WebView webView;
  public RelativeLayout webViewContainer;
  public ProgressBar progressBar;

  /**
   * True while the web overlay is shown; setWebView sets it and handleBackPressed clears it, and
   * it decides whether back closes the overlay or leaves the screen.
   */
  public boolean isWebViewOpen = false;

  /**
   * Drives the progress bar during page loads and opens the system file chooser for file inputs in
   * the page; it is an inner class because both callbacks use the enclosing fragment's
   * progressBar, uploadMessage and startActivityForResult.
   */
  public class ChatWebChromeClient extends WebChromeClient {

    /**
     * True for locally rendered HTML, where onProgressChanged leaves the bar hidden as setWebView
     * left it.
     */
    public boolean hideProgress;

    public ChatWebChromeClient(boolean bool) {
      hideProgress = bool;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
      if (hideProgress) return;

      // The bar is visible below 80 and hidden from 80 on, so 79 shows it and 80 hides it.
      if (80 <= newProgress) {
        // Visibility is compared first so repeated progress callbacks skip setVisibility when
        // nothing would change.
        if (View.GONE != progressBar.getVisibility()) progressBar.setVisibility(View.GONE);
      } else if (progressBar.getVisibility() != View.VISIBLE) progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(
        WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
      // An earlier callback is answered with null so that request is closed before the new one
      // replaces it.
      if (uploadMessage != null) {
        uploadMessage.onReceiveValue(null);
        uploadMessage = null;
      }
      uploadMessage = filePathCallback;
      Intent intent = fileChooserParams.createIntent();
      try {
        // Request code 1111 identifies this chooser request when its activity result is delivered.
        startActivityForResult(intent, 1111);
      } catch (ActivityNotFoundException e) {
        // With no app to handle the intent the callback is dropped and false is returned, telling
        // the WebView the callback will not be invoked.
        uploadMessage = null;
        return false;
      }
      return true;
    }
  }

  // Shows the web view container and configures the WebView; hideProgress keeps the progress bar hidden.
  public static void setWebView(ChatListFragment listfragment, boolean hideProgress) {
    // The bar is hidden first; ChatWebChromeClient shows it again during loads unless hideProgress
    // is true.
    if (listfragment.progressBar.getVisibility() != View.GONE)
      listfragment.progressBar.setVisibility(View.GONE);
    if (listfragment.webViewContainer.getVisibility() != View.VISIBLE)
      listfragment.webViewContainer.setVisibility(View.VISIBLE);
    listfragment.isWebViewOpen = true;
    Logger.getInstance()
        .log(
            " ChatMainFragment listFragment ["
                + listfragment.faqSectionTitle
                + "] setWebView isWebViewOpen："
                + listfragment.isWebViewOpen);

    listfragment.webView.requestFocus();
    WebSettings webSettings = listfragment.webView.getSettings();
    listfragment.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    listfragment.webView.getSettings().setAppCacheEnabled(false);
    listfragment.webView.getSettings().setAllowFileAccess(false);
    webSettings.setSupportZoom(false);
    // Remote debugging of web contents is on only when the app is built debuggable; this static
    // setting applies to every WebView in the process.
    WebView.setWebContentsDebuggingEnabled(
        (listfragment.webView.getContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE)
            != 0);

    webSettings.setAllowFileAccess(false);
    webSettings.setAllowContentAccess(false);

    listfragment.webView.getSettings().setJavaScriptEnabled(true);
    listfragment.webView.setBackgroundColor(Color.WHITE);

    // The clients are installed on every call, so each opening replaces the previous ones with a
    // chrome client carrying the current hideProgress.
    listfragment.webView.setWebViewClient(new InAppWebViewClient(listfragment));
    listfragment.webView.setWebChromeClient(listfragment.new ChatWebChromeClient(hideProgress));
    listfragment.webView.setDownloadListener(new ChatDownloadListener(listfragment.getActivity()));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // recyclerView is bound in onViewCreated, which runs before onActivityCreated, so it is set by
    // this point.
    recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));

    Logger.getInstance()
        .log("111 onActivityCreated ." + faqSectionTitle + "" + faqSectionID);
    // The adapter loads the FAQs of faqSectionID, which onCreate took from the arguments; the
    // fragment is passed along for the adapter's click listeners.
    recyclerView.setAdapter(
        new FaqListAdapter(
            getActivity(), faqSectionTitle, faqSectionID, ChatListFragment.this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only sectionID and sectionTitle are stored in fields; when a key is absent or the bundle is
    // null the field stays null.
    final Bundle args = getArguments();

    if (args != null) {
      if (args.containsKey("title")) args.getString("title");
      if (args.containsKey("sectionID")) faqSectionID = args.getString("sectionID");
      if (args.containsKey("sectionTitle")) faqSectionTitle = args.getString("sectionTitle");
      if (args.containsKey("customDataStr")) args.getString("customDataStr");
      if (args.containsKey("showConversationFlag"))
          args.getBoolean("showConversationFlag");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ResourceUtils.resources = null;
    // Once onViewCreated has kept rootView, later view creations return that same hierarchy
    // instead of inflating a new one.
    if (rootView == null)
      return inflater.inflate(
          ResourceUtils.getResourceId(getContext(), "layout", "ab__op_list_fragment"),
          container,
          false);
    else return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    Logger.getInstance()
        .log(" ChatMainFragment ListFragment [" + faqSectionTitle + "]  onResume ");
  }

  @Override
  public void onStart() {
    super.onStart();
    Logger.getInstance()
        .log(" ChatMainFragment ListFragment [" + faqSectionTitle + "]  onStart ");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstancedState) {
    Logger.getInstance().log("ListFragment onViewCreated()1");
    super.onViewCreated(view, savedInstancedState);
    // Binding happens only for the first view; when onCreateView returned the kept rootView, the
    // fields already point into it and the store is not recreated.
    if (rootView != null) return;
    faqStore = new PushServiceGuard();
    rootView = view;
    webView =
        (WebView)
            view.findViewById(
                ResourceUtils.getResourceId(getActivity(), "id", "ab__webview_main"));

    webViewContainer =
        (RelativeLayout)
            view.findViewById(
                ResourceUtils.getResourceId(getActivity(), "id", "ab__webview_container"));
    progressBar =
        (ProgressBar)
            view.findViewById(
                ResourceUtils.getResourceId(getActivity(), "id", "ab__msg_web_progress"));

    recyclerView =
        (RecyclerView)
            view.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "recycler_view"));
  }

  @Override
  public boolean handleBackPressed() {
    Logger.getInstance()
        .log(" ChatMainFragment ListFragment [" + faqSectionTitle + "]  onBackPressed ");

    Logger.getInstance()
        .log(
            " ChatMainFragment listFragment  ["
                + faqSectionTitle
                + "] 普通退出 isWebViewOpen："
                + isWebViewOpen);
    // Back is consumed in both branches; with the overlay open, loading empty HTML clears the
    // shown page before the container is hidden.
    if (isWebViewOpen) {
      webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      webViewContainer.setVisibility(View.GONE);
      isWebViewOpen = false;
    } else {
      if (ImageBindingAdapter.getChatFragment() != null)
        ImageBindingAdapter.getChatFragment().exitChat(false);
      getActivity().finish();
    }
    return true;
  }
}
