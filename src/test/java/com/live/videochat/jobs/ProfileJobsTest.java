package com.live.videochat.jobs;

import android.app.Activity;
import android.app.Application;

import app.account.SessionManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.live.videochat.start.AppDriver;
import com.live.videochat.start.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs J32-J37 (profiles, follow lists, profile edit, cloud album, settings, web pages), each run as
 * a person would after the app has signed in: SplashActivity runs until it opens HomeActivity (the
 * sign-in against the stand-ins is done), then the screen is started with the intent the app's own
 * launch helper builds.
 */
@RunWith(StandInRunner.class)
public class ProfileJobsTest {

    private static final String ANCHOR = "anchor1@" + standin.api.ApiServer.XMPP_DOMAIN;
    private static final String ANCHOR2 = "anchor2@" + standin.api.ApiServer.XMPP_DOMAIN;

    /** The start screen, still alive after it handed over: the context the launch helpers start from. */
    private static Activity splash;

    /** Runs the start screen until the app has signed in and asked for HomeActivity; returns the user's jid. */
    private static String signIn() throws Exception {
        splash = AppDriver.signIn();
        String jid = SessionManager.getCurrentJid();
        assertNotNull(jid);
        return jid;
    }

    /** The activity a launch helper started from the given context (the intent it built). */
    private static Intent started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next;
    }

    /** Taps the row of a list that shows the given text. */
    private static void tapRow(Activity a, String listId, String text) {
        ViewGroup list = (ViewGroup) AppDriver.find(a, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + listId);
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A view of the dialog fragment (or a fragment's child dialog) the screen shows, or null. */
    private static View dialogView(Activity front, String idName) {
        int id = front.getResources().getIdentifier(idName, "id", AppDriver.PKG);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) front)
                .getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child.getView() != null && child.getView().findViewById(id) != null) {
                    return child.getView().findViewById(id);
                }
            }
            if (f.getView() != null && f instanceof androidx.fragment.app.DialogFragment && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** The cloud album photos a grid lists (the add tile aside). */
    private static int photos(com.live.videochat.ui.widgets.onerecycler.OneRecyclerView<?, ?> grid) {
        int n = 0;
        if (grid.getAdapter() != null && grid.getAdapter().items != null) {
            for (Object o : grid.getAdapter().items) {
                if (o instanceof com.live.videochat.module.api.protocol.nano.VCProto.EvtaRen) {
                    n++;
                }
            }
        }
        return n;
    }

    private static void withId(View v, int id, java.util.List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                withId(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private static String str(Activity a, String name) {
        return a.getString(a.getResources().getIdentifier(name, "string", AppDriver.PKG));
    }

    /** The web address the last started screen was asked to show (a browser intent). */
    private static String openedPage() {
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return String.valueOf(view.getData());
    }

    /** J36: settings list; its privacy policy opens the policy page in the browser; About us (title,
     * app name), then from its list the terms page, the refund page (its policy) and Contact us (its
     * email) open. */
    @Test
    public void settingsOpenAboutUsAndContactUs() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        Activity front = AppDriver.launch(new Intent(app, com.live.videochat.module.setting.SettingActivity.class));
        front = AppDriver.settle(front, 1);
        tapRow(front, "setting_rv", str(front, "privacy_policy"));
        assertEquals("https://videochat.example/privacy", openedPage());
        tapRow(front, "setting_rv", str(front, "about_us"));
        front = AppDriver.settleUntil(front, com.live.videochat.module.setting.about.AboutUsActivity.class, 5);
        assertTrue(front instanceof com.live.videochat.module.setting.about.AboutUsActivity);
        assertTrue("About us shows no title", hasText(AppDriver.find(front, "toolbar"), str(front, "about_us")));
        assertTrue("About us shows no app name", hasText(AppDriver.find(front, "app_name"), str(front, "app_name")));
        Activity about = front;
        tapRow(about, "about_us_cv", str(about, "terms_of_service"));
        assertEquals("https://videochat.example/terms", openedPage());
        tapRow(about, "about_us_cv", str(about, "refund_and_cancellation"));
        front = AppDriver.settleUntil(about, com.live.videochat.module.setting.refund.RefundActivity.class, 5);
        assertTrue("no refund screen", front instanceof com.live.videochat.module.setting.refund.RefundActivity);
        assertTrue("refund page shows no policy", hasText(front.getWindow().getDecorView(), str(front, "refund_policy")));
        tapRow(about, "about_us_cv", str(about, "contact_us"));
        front = AppDriver.settleUntil(about, com.live.videochat.module.setting.contact.ContactUsActivity.class, 5);
        assertTrue(front instanceof com.live.videochat.module.setting.contact.ContactUsActivity);
        assertTrue("Contact us shows no title", hasText(AppDriver.find(front, "toolbar"), str(front, "contact_us")));
        assertTrue("Contact us shows no email", hasText(AppDriver.find(front, "email_address"), str(front, "contact_email")));
    }

    /** J37: a web page of the stand-in (/web/) opens in WebActivity's web view. */
    @Test
    public void webPageLoadsStandInPage() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        String url = standin.StandIns.api().baseUrl() + "/web/activity.html";
        com.live.videochat.base.WebActivity.start(splash, "Event", url, true);
        Activity front = AppDriver.launch(started());
        front = AppDriver.settle(front, 1);
        WebView web = AppDriver.first(front.getWindow().getDecorView(), WebView.class);
        assertNotNull("no web view", web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /** J33: the following list shows the anchors the user follows on the server (vshow:follow query). */
    @Test
    public void followingListShowsFollowedAnchor() throws Exception {
        String me = signIn();
        standin.StandIns.xmpp().state().follow(me, ANCHOR);
        standin.StandIns.xmpp().state().follow(me, ANCHOR2);
        com.live.videochat.module.mine.FollowingActivity.start(splash, "1");
        Activity front = AppDriver.launch(started());
        com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed<?, ?> list =
                (com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed<?, ?>) AppDriver.find(front, "orv");
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (list.getAdapter().items == null || list.getAdapter().items.isEmpty())) {
            front = AppDriver.settle(front, 0.3);
        }
        assertTrue(front instanceof com.live.videochat.module.mine.FollowingActivity);
        java.util.List<Object> rows = list.getAdapter().items;
        assertNotNull("list not filled", rows);
        java.util.Set<String> jids = new java.util.HashSet<>();
        for (Object row : rows) {
            jids.add(((com.live.videochat.model.VipUser) row).getUser().getEntityID());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(ANCHOR, ANCHOR2)), jids);
        androidx.recyclerview.widget.RecyclerView shown = AppDriver.first(list, androidx.recyclerview.widget.RecyclerView.class);
        assertTrue("the followed anchors' rows are not shown", AppDriver.runUntil(() -> shown.getChildCount() == 2, 5));
    }

    /** J32: an anchor's detail page shows her name; the follow button follows her on the server,
     * and the toolbar's report action files a report (vshow:report) with the reason row tapped. */
    @Test
    public void anchorDetailFollowAndReport() throws Exception {
        String me = signIn();
        com.live.videochat.module.mine.UserDetailActivity.startWithJid(splash, ANCHOR, "discover", "discover");
        Activity front = AppDriver.launch(started());
        front = AppDriver.settle(front, 2);
        assertTrue(front instanceof com.live.videochat.module.mine.UserDetailActivity);
        String name = standin.StandIns.api().store().anchors.get(ANCHOR).nickName;
        View toolbar = AppDriver.find(front, "fl_toolbar");
        assertTrue("her name is not shown", AppDriver.runUntil(() -> hasText(toolbar, name), 10));
        AppDriver.find(front, "iv_follow").performClick();
        assertTrue("follow not received", AppDriver.runUntil(() -> standin.StandIns.xmpp().state().isFollowing(me, ANCHOR), 10));

        int before = standin.StandIns.xmpp().state().reports().size();
        AppDriver.find(front, "iv_confirm").performClick();
        front = AppDriver.settle(front, 1);
        View submit = dialogView(front, "view_report");
        assertNotNull("no report dialog", submit);
        dialogView(front, "ll_3").performClick();
        submit.performClick();
        AppDriver.runUntil(() -> standin.StandIns.xmpp().state().reports().size() > before, 10);
        java.util.List<java.util.Map<String, String>> reports = standin.StandIns.xmpp().state().reports();
        assertEquals(before + 1, reports.size());
        assertTrue(reports.get(reports.size() - 1).toString(), reports.get(reports.size() - 1).toString().contains("anchor1"));
        assertEquals("the third reason", "2", reports.get(reports.size() - 1).get("category"));
    }

    /** J34: on a visitor's own detail page the edit button asks to log in first; its confirm opens
     * the login screen. */
    @Test
    public void ownDetailEditAsksVisitorToLogIn() throws Exception {
        String me = signIn();
        com.live.videochat.module.mine.UserDetailActivity.startWithJid(splash, me, "mine", "mine");
        Activity front = AppDriver.settle(AppDriver.launch(started()), 2);
        AppDriver.find(front, "iv_confirm").performClick();
        AppDriver.settle(front, 0.5);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no reminder dialog", dialog);
        dialog.findViewById(front.getResources().getIdentifier("confirm_button", "id", AppDriver.PKG)).performClick();
        Intent login = shadowOf(front).getNextStartedActivity();
        assertNotNull("confirm opened nothing", login);
        assertEquals(com.live.videochat.module.login.LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** J34: the country picker (as the profile form opens it) lists every ISO region, its search
     * narrows the list, and the tapped country is saved in the profile. */
    @Test
    public void countryPickerListsCountriesAndSavesChoice() throws Exception {
        signIn();
        com.live.videochat.module.mine.edit.UserEditActivity.start(splash);
        Activity edit = AppDriver.settle(AppDriver.launch(started()), 2);
        app.profile.edit.UserEditFragment form = (app.profile.edit.UserEditFragment)
                ((com.live.videochat.module.mine.BaseFragmentActivity) edit).currentFragment;
        form.openCountryPicker(); // the country row's action
        org.robolectric.shadows.ShadowActivity.IntentForResult toPicker = shadowOf(edit).getNextStartedActivityForResult();
        Activity picker = AppDriver.settle(AppDriver.launch(toPicker.intent), 0.5);
        com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed<?, ?> list =
                (com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed<?, ?>) AppDriver.find(picker, "orv");
        assertEquals(java.util.Locale.getISOCountries().length, list.getAdapter().items.size());
        androidx.recyclerview.widget.RecyclerView rows = AppDriver.first(list, androidx.recyclerview.widget.RecyclerView.class);
        assertTrue("only one country row shown", rows.getChildCount() > 1);
        ((android.widget.EditText) AppDriver.find(picker, "cet_country")).setText("Indi");
        AppDriver.settle(picker, 0.3);
        assertEquals(java.util.Arrays.asList("IN|India"), list.getAdapter().items);
        tapRow(picker, "rv_wrapper", "India");
        assertTrue("picker still open", picker.isFinishing());
        form.onActivityResult(toPicker.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.settle(edit, 1);
        assertEquals("IN", form.profile.getCountryCode());
    }

    /** J34: the city picker (started as the anchor's profile form starts it, for India) lists the
     * country's regions from the region data; a region with cities opens the city list, and the
     * picked city and a city-less region are returned together on confirm, as the form saves them. */
    @Test
    public void cityPickerListsRegionsAndReturnsPickedCities() throws Exception {
        signIn();
        Intent intent = new Intent(splash, com.live.videochat.module.mine.edit.SelectCitiesActivity.class);
        intent.putExtra("country", "IN_India");
        intent.putExtra("cities", json.JsonUtil.toJson(new java.util.ArrayList<String>()));
        Activity cities = AppDriver.settle(AppDriver.launch(intent), 0.5);
        tapRow(cities, "rv_wrapper", "Maharashtra");
        org.robolectric.shadows.ShadowActivity.IntentForResult toCity = shadowOf(cities).getNextStartedActivityForResult();
        assertNotNull("the region opened no city list", toCity);
        Activity city = AppDriver.settle(AppDriver.launch(toCity.intent), 0.5);
        tapRow(city, "rv_wrapper", "Pune");
        assertTrue("city list still open", city.isFinishing());
        shadowOf(cities).receiveResult(toCity.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        tapRow(cities, "rv_wrapper", "Delhi");
        AppDriver.find(cities, "right_button").performClick();
        assertTrue("city picker still open", cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals(java.util.Arrays.asList("Pune", "Delhi"),
                json.JsonUtil.parseCities(shadowOf(cities).getResultIntent().getStringExtra("cities")));
    }

    /** J35: the cloud album picker asks the stand-in for the user's album (cloud_album_list) and, the
     * album of a new user being empty, shows the empty view with its upload button instead of the grid,
     * the loading dialog gone. */
    @Test
    public void cloudAlbumPickerShowsServerAlbum() throws Exception {
        signIn();
        int before = standin.StandIns.api().log.size();
        com.live.videochat.module.mine.evtaren.CloudPickActivity.start(splash, 1, "OK");
        Activity front = AppDriver.launch(started());
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end
                && !standin.StandIns.api().log.subList(before, standin.StandIns.api().log.size()).toString().contains("/api/cloud_album_list -> 200")) {
            front = AppDriver.settle(front, 0.3);
        }
        front = AppDriver.settle(front, 0.5);
        assertTrue(front instanceof com.live.videochat.module.mine.evtaren.CloudPickActivity);
        assertTrue(standin.StandIns.api().log.subList(before, standin.StandIns.api().log.size()).toString().contains("/api/cloud_album_list -> 200"));
        assertEquals(View.VISIBLE, AppDriver.find(front, "empty_view").getVisibility());
        assertEquals(View.GONE, AppDriver.find(front, "orv").getVisibility());
        assertTrue("the loading dialog still covers the album",
                !((com.live.videochat.base.VideoChatActivity<?>) front).loadingDialog.dialog.isShowing());
    }

    /** The nickname of the user's vCard as the XMPP stand-in stores it (vcard-temp NICKNAME). */
    private static String savedNickName(String jid) {
        java.util.Map<String, String> card = standin.StandIns.xmpp().vcard(jid);
        return card == null ? null : card.get("NICKNAME");
    }

    /** J34: the name edited in TextEditActivity is saved on the server (the user's vCard, which the XMPP stand-in keeps) and the edit
     * screen, opened again, shows it. */
    @Test
    public void editedNameIsSavedAndShownAgain() throws Exception {
        String me = signIn();
        com.live.videochat.module.mine.edit.UserEditActivity.start(splash);
        Activity edit = AppDriver.settle(AppDriver.launch(started()), 2);
        app.profile.edit.UserEditFragment form = (app.profile.edit.UserEditFragment)
                ((com.live.videochat.module.mine.BaseFragmentActivity) edit).currentFragment;
        form.editName(); // the name row's action
        Intent textIntent = started();
        Activity text = AppDriver.launch(textIntent);
        ((android.widget.EditText) AppDriver.find(text, "et_text")).setText("Ravi Kumar");
        AppDriver.find(text, "right_button").performClick();
        assertTrue("text screen still open", AppDriver.runUntil(text::isFinishing, 5));
        shadowOf(edit).receiveResult(textIntent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !"Ravi Kumar".equals(savedNickName(me))) {
            edit = AppDriver.settle(edit, 0.3);
        }
        assertEquals("the vCard the user saved on the server", "Ravi Kumar", savedNickName(me));

        com.live.videochat.module.mine.edit.UserEditActivity.start(splash);
        Activity again = AppDriver.launch(started());
        app.profile.edit.UserEditFragment form2 = (app.profile.edit.UserEditFragment)
                ((com.live.videochat.module.mine.BaseFragmentActivity) again).currentFragment;
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (form2.profile == null || !"Ravi Kumar".equals(form2.profile.getName()))) {
            again = AppDriver.settle(again, 0.3);
        }
        assertNotNull(form2.profile);
        assertEquals("Ravi Kumar", form2.profile.getName());
    }

    /** J34 rule: the name editor (opened as the profile form opens it, limit 22) cuts a longer name to
     * the limit and does not let the unchanged text be confirmed. */
    @Test
    public void nameEditorCutsToLimit() throws Exception {
        signIn();
        com.live.videochat.module.mine.edit.TextEditActivity.start(splash, 2,
                splash.getResources().getIdentifier("edit_name", "string", AppDriver.PKG), 22, "Visitor", null);
        Activity text = AppDriver.settle(AppDriver.launch(started()), 0.5);
        View confirm = AppDriver.find(text, "right_button");
        assertTrue("unchanged text can be confirmed", !confirm.isEnabled());
        android.widget.EditText field = (android.widget.EditText) AppDriver.find(text, "et_text");
        field.setText("abcdefghijklmnopqrstuvwxyz0123");
        AppDriver.settle(text, 0.3);
        assertEquals("abcdefghijklmnopqrstuv", field.getText().toString());
        assertTrue(confirm.isEnabled());
    }

    /** J36: "report and block" on an anchor's detail page blocks her on the server (XEP-0191 block
     * list), the blocked list of the settings shows her, and its unblock takes her off both. */
    @Test
    public void blockedAnchorListedAndUnblocked() throws Exception {
        String me = signIn();
        com.live.videochat.module.mine.UserDetailActivity.startWithJid(splash, ANCHOR, "discover", "discover");
        Activity front = AppDriver.settle(AppDriver.launch(started()), 2);
        AppDriver.find(front, "iv_confirm").performClick();
        front = AppDriver.settle(front, 1);
        View block = dialogView(front, "view_report_and_block");
        assertNotNull("no report dialog", block);
        block.performClick();
        assertTrue("block not received", AppDriver.runUntil(() -> standin.StandIns.xmpp().blocked(me).contains(ANCHOR), 10));

        Activity settings = AppDriver.settle(AppDriver.launch(
                new Intent(RuntimeEnvironment.getApplication(), com.live.videochat.module.setting.SettingActivity.class)), 1);
        tapRow(settings, "setting_rv", str(settings, "blocked_list"));
        Activity list = AppDriver.settleUntil(settings, com.live.videochat.module.setting.BlackListActivity.class, 5);
        assertTrue(list instanceof com.live.videochat.module.setting.BlackListActivity);
        com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed<?, ?> rows =
                (com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed<?, ?>) AppDriver.find(list, "orv");
        assertTrue("blocked list not filled", AppDriver.runUntil(() -> rows.getAdapter().items != null && !rows.getAdapter().items.isEmpty(), 10));
        assertEquals(1, rows.getAdapter().items.size());
        assertEquals(ANCHOR, ((co.weldania.core.dao.User) rows.getAdapter().items.get(0)).getEntityID());

        AppDriver.settle(list, 0.5);
        // the row's name opens the unblock dialog
        ViewGroup row = (ViewGroup) AppDriver.first(rows, androidx.recyclerview.widget.RecyclerView.class).getChildAt(0);
        View name = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).hasOnClickListeners()) {
                name = row.getChildAt(i);
            }
        }
        assertNotNull("no tappable name in the row", name);
        name.performClick();
        AppDriver.settle(list, 0.5);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no unblock dialog", dialog);
        View confirm = dialog.findViewById(list.getResources().getIdentifier("confirm_button", "id", AppDriver.PKG));
        assertNotNull("no unblock dialog", confirm);
        confirm.performClick();
        assertTrue("unblock not received", AppDriver.runUntil(() -> standin.StandIns.xmpp().blocked(me).isEmpty(), 10));
        assertTrue("blocked list still shows her", AppDriver.runUntil(() -> rows.getAdapter().items == null || rows.getAdapter().items.isEmpty(), 10));
    }

    /** J37: after a flash-video call the app opens TransparentActionsActivity (action 1, the bundle the
     * call screen builds) with the rating dialog; "like" sends the rating to the server and the
     * screen closes with the dialog. */
    @Test
    public void ratingAfterFlashVideoSent() throws Exception {
        String me = signIn();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the dialog's pulse animations never end
        try {
            rateFlashVideo(me);
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }

    private void rateFlashVideo(String me) throws Exception {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("target_jid", ANCHOR);
        bundle.putString("source_type", "flash_video");
        Intent intent = new Intent(splash, com.live.videochat.module.display.TransparentActionsActivity.class);
        intent.putExtra("Actions", 1);
        intent.putExtra("extra", bundle);
        Activity front = AppDriver.settle(AppDriver.launch(intent), 0.5);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no rating dialog", dialog);
        dialog.findViewById(front.getResources().getIdentifier("iv_like", "id", AppDriver.PKG)).performClick();
        String like = me + ">" + ANCHOR;
        assertTrue("like not received", AppDriver.runUntil(() -> standin.StandIns.api().store().likes.containsKey(like), 10));
        assertTrue("screen still open", AppDriver.runUntil(front::isFinishing, 3));
    }

    /** The device's photo store as MediaStore answers it (images: _data, _id): the photos a test put
     * there. Robolectric has no media provider; the upload screen lists the device's photos so. */
    public static class PhotoStore extends android.content.ContentProvider {
        static final java.util.List<String> photos = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection != null ? projection : new String[]{"_data", "_id"};
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            for (int i = 0; i < photos.size(); i++) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    row[c] = "_data".equals(columns[c]) ? photos.get(i) : "_id".equals(columns[c]) ? (Object) (long) (i + 1) : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts a JPEG photo on the device (a file, listed by the media store) and returns its path. */
    static String devicePhoto() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "camera-1.jpg");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        org.robolectric.Robolectric.setupContentProvider(PhotoStore.class, "media");
        PhotoStore.photos.clear();
        PhotoStore.photos.add(file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /** On the upload screen (started for a result): opens the device photo in the preview, ticks it
     * there and confirms; returns the result the upload screen finished with. */
    static Intent pickOnUploadScreen(Intent uploadIntent, String photo) throws Exception {
        Activity upload = AppDriver.launch(uploadIntent);
        com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed<?, ?> grid =
                (com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed<?, ?>) AppDriver.find(upload, "orv");
        androidx.recyclerview.widget.RecyclerView cells = AppDriver.first(grid, androidx.recyclerview.widget.RecyclerView.class);
        assertTrue("the device photo is not listed", AppDriver.runUntil(() -> grid.getAdapter().items != null
                && grid.getAdapter().items.contains(photo) && cells.getChildCount() > 0, 10));
        cells.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toPreview = shadowOf(upload).getNextStartedActivityForResult();
        assertNotNull("the photo opened no preview", toPreview);
        Activity preview = AppDriver.launch(toPreview.intent);
        assertTrue("preview shows no page", AppDriver.runUntil(() -> "1/1".contentEquals(
                ((TextView) AppDriver.find(preview, "tv_title")).getText()), 5));
        AppDriver.find(preview, "iv_confirm").performClick();
        View confirm = AppDriver.find(preview, "btn_upload");
        assertTrue("upload not enabled after the tick", confirm.isEnabled());
        confirm.performClick();
        assertTrue("preview still open", AppDriver.runUntil(preview::isFinishing, 3));
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        shadowOf(upload).receiveResult(toPreview.intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertTrue("upload screen still open", AppDriver.runUntil(upload::isFinishing, 3));
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        return shadowOf(upload).getResultIntent();
    }

    /** J35: in the cloud album (empty for a new user) the add button opens the upload screen, which
     * lists the device's photos; the photo ticked in its preview is uploaded (file and thumbnail through
     * the XMPP upload service), added to the album on the server (cloud_album_add) and shown in the
     * grid; in edit mode the ticked photo is deleted from the server (cloud_album_delete). */
    @Test
    public void cloudAlbumUploadsDevicePhoto() throws Exception {
        signIn();
        String photo = devicePhoto();
        int adds = AppDriver.requests("POST /api/cloud_album_add ");
        int deletes = AppDriver.requests("POST /api/cloud_album_delete ");
        com.live.videochat.module.mine.evtaren.EvtaRenActivity.start(splash);
        Activity album = AppDriver.settle(AppDriver.launch(started()), 1.5);
        assertTrue("no album request", AppDriver.requests("POST /api/cloud_album_list ") > 0);
        AppDriver.find(album, "add_button").performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(album).getNextStartedActivityForResult();
        assertNotNull("the add button opened nothing", forResult);
        Intent result = pickOnUploadScreen(forResult.intent, photo);
        shadowOf(album).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        assertTrue("no album add", AppDriver.runUntil(() -> AppDriver.requests("POST /api/cloud_album_add ") > adds, 15));
        com.live.videochat.ui.widgets.onerecycler.OneRecyclerView<?, ?> grid =
                (com.live.videochat.ui.widgets.onerecycler.OneRecyclerView<?, ?>) AppDriver.find(album, "orv");
        assertTrue("the uploaded photo is not in the album grid", AppDriver.runUntil(() -> photos(grid) == 1, 10));
        String url = null;
        for (Object o : grid.getAdapter().items) {
            if (o instanceof com.live.videochat.module.api.protocol.nano.VCProto.EvtaRen) {
                url = ((com.live.videochat.module.api.protocol.nano.VCProto.EvtaRen) o).url;
            }
        }
        assertTrue("the photo has no url on the server: " + url, url != null && url.startsWith("http"));

        // the album picker (as the profile editor opens it) lists the photo; its preview picks it
        com.live.videochat.module.mine.evtaren.CloudPickActivity.start(album, 1, "OK");
        org.robolectric.shadows.ShadowActivity.IntentForResult toPicker = shadowOf(album).getNextStartedActivityForResult();
        Activity picker = AppDriver.launch(toPicker.intent);
        androidx.recyclerview.widget.RecyclerView pickCells = AppDriver.first(AppDriver.find(picker, "orv"), androidx.recyclerview.widget.RecyclerView.class);
        assertTrue("the picker does not list the photo", AppDriver.runUntil(() -> pickCells.getChildCount() == 1, 10));
        pickCells.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toPickPreview = shadowOf(picker).getNextStartedActivityForResult();
        assertNotNull("the photo opened no preview", toPickPreview);
        Activity pickPreview = AppDriver.launch(toPickPreview.intent);
        AppDriver.find(pickPreview, "btn_upload").performClick();
        assertTrue("pick preview still open", AppDriver.runUntil(pickPreview::isFinishing, 3));
        shadowOf(picker).receiveResult(toPickPreview.intent, shadowOf(pickPreview).getResultCode(), shadowOf(pickPreview).getResultIntent());
        assertTrue("picker still open", AppDriver.runUntil(picker::isFinishing, 3));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(url, shadowOf(picker).getResultIntent().getStringExtra("url"));

        // edit mode: tick the photo and delete it; the server's album is empty again
        AppDriver.find(album, "tv_edit").performClick();
        AppDriver.settle(album, 0.3);
        androidx.recyclerview.widget.RecyclerView cells = AppDriver.first(grid, androidx.recyclerview.widget.RecyclerView.class);
        View tick = cells.getChildAt(1).findViewById(album.getResources().getIdentifier("iv_check", "id", AppDriver.PKG));
        assertEquals("no tick box in edit mode", View.VISIBLE, tick.getVisibility());
        tick.performClick();
        AppDriver.find(album, "tv_delete").performClick();
        assertTrue("no album delete", AppDriver.runUntil(() -> AppDriver.requests("POST /api/cloud_album_delete ") > deletes, 10));
        assertTrue("the deleted photo is still shown", AppDriver.runUntil(() -> photos(grid) == 0
                && AppDriver.find(album, "empty_view").getVisibility() == View.VISIBLE, 10));
    }

    /** J37: an activity page (ActivityPageActivity, as the app's entry helpers start it) shows its
     * title and loads the stand-in's page in its web view. */
    @Test
    public void activityPageLoadsStandInPage() throws Exception {
        String me = signIn();
        String url = standin.StandIns.api().baseUrl() + "/web/activity.html";
        com.live.videochat.module.activities.pages.ActivityPageActivity.start(splash, url, "Event");
        Activity front = AppDriver.settle(AppDriver.launch(started()), 1);
        assertTrue(front instanceof com.live.videochat.module.activities.pages.ActivityPageActivity);
        assertTrue("title not shown", hasText(AppDriver.find(front, "header"), "Event"));
        WebView web = (WebView) AppDriver.find(front, "game_view");
        // the page gets the user's jid and the app's platform/version as query parameters
        assertTrue("page not loaded: " + shadowOf(web).getLastLoadedUrl(), AppDriver.runUntil(() ->
                shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().startsWith(url + "?")
                        && shadowOf(web).getLastLoadedUrl().contains("jid=" + me), 5));
    }

    /** J37: a chat link's page (WebContainerActivity, as an innerlink message opens it) that fails to
     * load while the device is online says the load failed, not that there is no network. */
    @Test
    public void webContainerFailingOnlineSaysLoadFailed() throws Exception {
        signIn();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("EXTRA_URL", standin.StandIns.api().baseUrl() + "/web/activity.html");
        bundle.putString("title", "Event");
        com.live.videochat.module.messages.jump.WebContainerActivity.start(splash, bundle);
        Activity front = AppDriver.settle(AppDriver.launch(started()), 1);
        // the page's web client reports a failed main-frame load (the device is online)
        ((com.live.videochat.module.messages.jump.WebContainerActivity) front).webFragment.loadListener.callback.onError(
                new app.webview.client.WebError(android.webkit.WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED"));
        assertTrue("the page's error does not say the load failed", hasText(AppDriver.find(front, "view_empty"), str(front, "load_failed")));
    }

    /** J35 rule: with the album at its photo limit (the count and cap the album screen hands on),
     * the upload screen refuses to tick another photo, and its upload button stays at zero. */
    @Test
    public void uploadScreenRefusesPhotoOverLimit() throws Exception {
        signIn();
        String photo = devicePhoto();
        Intent intent = new Intent(splash, com.live.videochat.module.mine.evtaren.CloudUploadActivity.class);
        intent.putExtra("valid", 9);
        intent.putExtra("limit", 9);
        Activity upload = AppDriver.launch(intent);
        com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed<?, ?> grid =
                (com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed<?, ?>) AppDriver.find(upload, "orv");
        androidx.recyclerview.widget.RecyclerView cells = AppDriver.first(grid, androidx.recyclerview.widget.RecyclerView.class);
        assertTrue("the device photo is not listed", AppDriver.runUntil(() -> cells.getChildCount() > 0, 10));
        cells.getChildAt(0).findViewById(upload.getResources().getIdentifier("iv_check", "id", AppDriver.PKG)).performClick();
        AppDriver.settle(upload, 0.3);
        assertTrue("a photo over the limit was ticked",
                ((com.live.videochat.module.mine.evtaren.CloudUploadActivity) upload).selectedPaths.isEmpty());
        assertEquals(upload.getString(upload.getResources().getIdentifier("cloud_album_limit_reached", "string", AppDriver.PKG), 9),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** J34: with India set, the country picker (as the profile form opens it) returns a tapped
     * country whose name contains "India", British Indian Ocean Territory. */
    @Test
    public void countryPickerReturnsCountryContainingCurrentName() throws Exception {
        signIn();
        com.live.videochat.module.mine.edit.SelectCountryActivity.start(splash, 1, "India");
        Activity picker = AppDriver.settle(AppDriver.launch(started()), 0.5);
        ((android.widget.EditText) AppDriver.find(picker, "cet_country")).setText("Brit");
        AppDriver.settle(picker, 0.3);
        tapRow(picker, "rv_wrapper", "British Indian Ocean Territory");
        assertTrue("picker still open", picker.isFinishing());
        assertEquals("IO|British Indian Ocean Territory", shadowOf(picker).getResultIntent().getStringExtra("country"));
    }
}
