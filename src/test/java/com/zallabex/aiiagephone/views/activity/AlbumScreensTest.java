/*
 * Exercises the album tab of MainActivity, the picture preview, the collection screen and its
 * big-picture pager, checking files on disk, the server's picture and collection records and the
 * OSS objects. setUp empties the download folders of four classes and the image list, logs in, and
 * initialises the OSS clients again. robotUploads adds pictures the way the robot does, by an OSS
 * upload whose parameters the callback files on the server. Helpers read the screens, drive touch
 * and query the server, and every asynchronous result is awaited with waitFor from
 * AccountTestSupport.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.open;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.returnResult;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.presenters.AlbumFragmentPresenter;
import com.zallabex.aiiagephone.presenters.picPreviewPresent;
import com.zallabex.aiiagephone.presenters.sharePicturesPresenter;
import com.zallabex.aiiagephone.views.adapters.MyCollectionListviewAdapter;
import com.zallabex.common.utils.Constants;
import com.zallabex.data.entities.Data;
import com.zallabex.data.function.ImageListContent;
import com.zallabex.data.jsonodata.bean.AlubmPicBean;
import com.zallabex.data.jsonodata.bean.MyCollecPicBean;
import com.zallabex.data.repository.datainteraction.OssBaseInteraction;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The photo album of seed user 13800000001 (its robot 200001 holds baby 乐乐's pictures,
 * two today and four yesterday, and three family pictures of today), the picture preview, and the
 * collection with its big picture, against the robot server stand-in (pictures in its OSS
 * storage) and the IM stand-in. The robot's new pictures arrive as the robot sends them: an OSS
 * upload whose callback files the picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AlbumScreensTest {

    /**
     * Robot id as an int, used in upload parameters and server queries and present in the expected
     * file names.
     */
    private static final int RID = 200001;

    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    /**
     * Login result; its graph gives the repository client and the own-user info.
     */
    private RobotsTestSupport s;

    /**
     * The pictures folder of cls (its ALBUM_PATH). Each class took it from the external
     * storage of the test that first loaded it; that test's storage may be gone since, so it is
     * made again as a phone's storage always is.
     */
    private static File folder(Class<?> cls) throws Exception {
        Field path = cls.getDeclaredField("ALBUM_PATH");
        path.setAccessible(true);
        // path.get(null) works only because ALBUM_PATH is static.
        File dir = new File((String) path.get(null));
        dir.mkdirs();
        return dir;
    }

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.useSharedExternalStorage();
        for (Class<?> cls : new Class<?>[]{AlbumFragmentPresenter.class, sharePicturesPresenter.class,
                picPreviewPresent.class, MyCollectionActivity.class}) {
            // Old downloads are deleted so checks such as album.list().length == 2 count only this
            // test's files.
            for (File f : folder(cls).listFiles()) {
                f.delete();
            }
        }
        // ImageListContent is static, so it is emptied before each test.
        ImageListContent.clear();
        s = RobotsTestSupport.loggedIn("13800000001");
        // The application made its OSS clients before robot.server named the stand-in.
        oss().InitOss(RobotPhoneApplication.getInstance());
    }

    private static OssBaseInteraction oss() {
        return RobotPhoneApplication.getInstance().getOssBaseInteraction();
    }

    private static String day(int daysAgo, String pattern) {
        // daysAgo is multiplied by a long, so the product cannot overflow int; 10 days back is
        // 864000000 ms.
        return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    /** The robot uploads a picture of daysAgo for baby bID (0: the family album). */
    private static void robotUploads(String name, int bID, int daysAgo) throws Exception {
        // Every upload is a 160x120 PNG, so any picture loaded from OSS decodes to width 160,
        // which shows160 looks for.
        File file = File.createTempFile("robot", ".png");
        ImageIO.write(new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB), "png", file);
        // The x: fields carry the file name, flag 1, robot, baby and a picTime daysAgo back in
        // yyyyMMddHHmmss form, for the callback to file.
        String params = "{\"x:picFile\":\"" + name + "\",\"x:Flag\":1,\"x:rID\":" + RID + ",\"x:bID\":" + bID
                + ",\"x:picTime\":\"" + day(daysAgo, "yyyyMMddHHmmss") + "\"}";
        assertEquals(Constants.TRUE, oss().sendPic(file.getPath(), name, params).toBlocking().single());
    }

    /** The pictures the server now has of baby bID (0: the family album), newest day first. */
    private List<AlubmPicBean.DataBean.PicsBean> serverPictures(int bID) {
        List<AlubmPicBean.DataBean.PicsBean> out = new ArrayList<>();
        // The day groups of the reply are flattened into one list, keeping the server's order.
        AlubmPicBean r = s.graph.dataRepositoryClient().getPicPost(RID, bID, day(0, "yyyy-MM-dd"), 30).toBlocking().single();
        for (AlubmPicBean.DataBean d : r.getData()) {
            out.addAll(d.getPics());
        }
        return out;
    }

    private boolean collected(int picID) {
        // The user id is kept as a string and parsed; isCollection code "600" counts as collected,
        // any other code as not.
        int uid = Integer.parseInt(s.graph.mySelfInfo().getUserID());
        return "600".equals(s.graph.dataRepositoryClient().isCollection(uid, picID).toBlocking().single().getCode());
    }

    private static boolean inOss(String file) {
        // A non-null picture means the object is still in OSS.
        return oss().getPic(file, Constants.FALSE).toBlocking().single() != null;
    }

    /** What getPicBySize hands the main thread for file. */
    private static Data bySize(String file) {
        // One-element arrays let the lambda hand back its value; done is kept apart from out
        // because null is a valid answer, as the wifi test shows.
        Data[] out = new Data[1];
        boolean[] done = new boolean[1];
        oss().getPicBySize(file, 10, 10).subscribe(d -> {
            out[0] = d;
            done[0] = true;
        });
        waitFor("the picture", () -> done[0]);
        return out[0];
    }

    private static boolean shows160(ImageView view) {
        // Width 160 is that of the uploaded PNG, which tells an OSS picture apart from any other
        // drawable.
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 160;
    }

    private static int resId(ImageView view) {
        // The shadow records the resource id a drawable was created from, so star icons can be
        // compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A slow finger drag by dy pixels from near the top of view (no fling). */
    private static void drag(View view, float dy) {
        // Twenty moves 500 ms apart over 10 s keep the speed too low for a fling; dy -200 moves
        // the finger up 10 px a step, which scrolls the content past its end.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500 * i, MotionEvent.ACTION_MOVE, x, 20 + dy * i / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10500, MotionEvent.ACTION_UP, x, 20 + dy, 0));
        // Three seconds of looper time let the loads and animations the drag started finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** MainActivity on its album tab, once the first member's first page shows in the given rows. */
    private MainActivity albumTab(int rows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.id_tab_bottom_album));
        RecyclerView list = main.findViewById(R.id.rec_piclist);
        // rows counts adapter items, so date rows and picture rows both count.
        waitFor("the album", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return main;
    }

    /** The view of a row of the album, scrolled into sight. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the holder exist, and idling lays it out, so
        // findViewHolderForAdapterPosition finds it.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ImageView picture(Activity main, int row, int id) {
        return row((RecyclerView) main.findViewById(R.id.rec_piclist), row).findViewById(id);
    }

    @Test
    public void showsTheAlbumByDayPagesOlderDaysRefreshesAndSwitchesMember() throws Exception {
        // Nine more days, 2 to 10 days back, one picture each for baby 1.
        for (int d = 2; d <= 10; d++) {
            robotUploads("old" + d + ".png", 1, d);
        }
        // 10 days in the first page: a date row each, then rows of up to three pictures.
        MainActivity main = albumTab(21);
        RecyclerView list = main.findViewById(R.id.rec_piclist);
        assertEquals(main.getString(R.string.my_album), text(main, R.id.center_name));
        assertEquals("今天", text(row(list, 0), R.id.time));
        waitFor("the thumbnail from OSS", () -> shows160(picture(main, 1, R.id.pic_image_left)));

        // Reaching row 20 and dragging past the end loads the next older day: two more items, its
        // date row and a row of one picture.
        row(list, 20);
        drag(list, -200);
        waitFor("the older day", () -> list.getAdapter().getItemCount() == 23);
        assertEquals(day(10, "yyyy-MM-dd"), text(row(list, 21), R.id.time));

        // A third picture today; the list is scrolled back to the top before the refresh.
        robotUploads("new.png", 1, 0);
        row(list, 0);
        // A pull far enough ends in the spinner's animation, whose end (drawn, so never reached
        // here) calls the listener the album set.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // Reflection reaches the private mListener so the refresh runs directly.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swiplayout))).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Today's two pictures become three, so the right-hand slot of its first picture row now
        // shows.
        waitFor("the new picture", () -> picture(main, 1, R.id.pic_image_right).getVisibility() == View.VISIBLE);

        tap(main.findViewById(R.id.switch_name));
        ListView members = ShadowDialog.getLatestDialog().findViewById(R.id.meb_list);
        // Item 1 of the member dialog is the family album.
        assertEquals("王爸爸", text(members.getAdapter().getView(1, null, members), R.id.meb_name));
        members.performItemClick(members.getAdapter().getView(1, null, members), 1, 1);
        // The family album holds three pictures of today: one date row and one picture row.
        waitFor("the family album", () -> list.getAdapter().getItemCount() == 2);
        waitFor("its pictures", () -> shows160(picture(main, 1, R.id.pic_image_right)));
    }

    @Test
    public void selectedPicturesAreDownloadedSharedAndDeleted() throws Exception {
        File album = folder(AlbumFragmentPresenter.class);
        File shared = folder(sharePicturesPresenter.class);
        // Five rows: today's date and its row of two, yesterday's date and its rows of three and
        // one.
        MainActivity main = albumTab(5);
        tap(main.findViewById(R.id.checkname));
        tap(picture(main, 1, R.id.pic_image_left));
        tap(picture(main, 1, R.id.pic_image_middle));
        assertEquals(main.getString(R.string.select_tip_one) + 2 + main.getString(R.string.select_tip_two) + 7
                + main.getString(R.string.select_tip_three), text(main, R.id.selected_number_tip));
        tap(main.findViewById(R.id.download_image));
        // Both selected pictures must land in AlbumFragmentPresenter's folder under the seeded
        // file names.
        waitFor("the downloads", () -> new File(album, "pic_200001_1_1.png").exists()
                && new File(album, "pic_200001_1_2.png").exists());
        // The bottom bar hides once the download ends selection mode.
        assertEquals(View.GONE, main.findViewById(R.id.album_bottom).getVisibility());

        tap(main.findViewById(R.id.checkname));
        tap(picture(main, 3, R.id.pic_image_left));
        tap(main.findViewById(R.id.share_image));
        ListView targets = ShadowDialog.getLatestDialog().findViewById(R.id.sharelist);
        // Six share targets are listed, and sharing first copies the picture into
        // sharePicturesPresenter's folder.
        assertEquals(6, targets.getAdapter().getCount());
        waitFor("the picture to share", () -> new File(shared, "pic_200001_1_6.png").exists());
        // Target 5 starts ACTION_SEND_MULTIPLE with the copied file's Uri.
        targets.performItemClick(null, 5, 5);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.fromFile(new File(shared, "pic_200001_1_6.png")), uris.get(0));
        tap(main.findViewById(R.id.txt_canle));

        tap(main.findViewById(R.id.checkname));
        // Row 4 holds yesterday's single last picture, so deleting it removes the row: 5 items
        // become 4, and the server keeps 5 of 6 pictures.
        tap(picture(main, 4, R.id.pic_image_left));
        tap(main.findViewById(R.id.del_image));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        RecyclerView list = main.findViewById(R.id.rec_piclist);
        waitFor("the deleted picture gone", () -> list.getAdapter().getItemCount() == 4);
        assertEquals(5, serverPictures(1).size());
        waitFor("the OSS object gone", () -> !inOss("pic_200001_1_3.png"));
    }

    @Test
    public void picturesShowAgainAfterARedrawWithoutADrag() {
        MainActivity main = albumTab(5);
        waitFor("the thumbnail", () -> shows160(picture(main, 1, R.id.pic_image_left)));
        tap(main.findViewById(R.id.checkname));
        waitFor("the thumbnail in selection mode", () -> shows160(picture(main, 1, R.id.pic_image_left)));
    }

    @Test
    public void aDaysPicturesStartRightUnderItsDateLine() {
        MainActivity main = albumTab(5);
        View header = row((RecyclerView) main.findViewById(R.id.rec_piclist), 2);
        int band = header.getHeight() - header.findViewById(R.id.line_text).getBottom();
        assertTrue("band of " + band + "px", band < picture(main, 3, R.id.pic_image_left).getHeight() / 4);
    }

    @Test
    public void previewSwipesCollectsDownloadsAndDeletes() throws Exception {
        MainActivity main = albumTab(5);
        tap(picture(main, 1, R.id.pic_image_left));
        PicturePreviewActivity preview = open(main, PicturePreviewActivity.class);
        assertEquals(day(0, "yyyy年MM月dd日"), text(preview, R.id.main_title));
        ImageView star = preview.findViewById(R.id.coll_image);
        // Picture 1 starts uncollected, shown by the normal star icon.
        waitFor("the collected state", () -> star.getDrawable() != null && resId(star) == R.mipmap.tool_bar_favourites_normal);

        ((ViewPager) preview.findViewById(R.id.photo_view)).setCurrentItem(2);
        // Page 2 is the third picture, the first of yesterday, so the title moves back a day.
        assertEquals(day(1, "yyyy年MM月dd日"), text(preview, R.id.main_title));
        tap(preview.findViewById(R.id.coll_button));
        waitFor("the collection", () -> resId(star) == R.mipmap.bar_favourites_down);
        assertTrue(collected(6));
        // Uncollecting, unlike collecting, asks for confirmation first.
        tap(preview.findViewById(R.id.coll_button));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitFor("the uncollection", () -> resId(star) == R.mipmap.tool_bar_favourites_normal);
        assertFalse(collected(6));

        // The preview downloads into picPreviewPresent's own folder.
        tap(preview.findViewById(R.id.download_button));
        File album = folder(picPreviewPresent.class);
        waitFor("the download", () -> new File(album, "pic_200001_1_6.png").exists());
        tap(preview.findViewById(R.id.share_button));
        assertEquals(6, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.sharelist)).getCount());

        // After the delete the pager keeps five pages, the server five pictures, and the OSS
        // object is gone.
        tap(preview.findViewById(R.id.dele_button));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitFor("the deleted picture gone", () -> ((ViewPager) preview.findViewById(R.id.photo_view)).getAdapter().getCount() == 5);
        assertEquals(5, serverPictures(1).size());
        waitFor("the OSS object gone", () -> !inOss("pic_200001_1_6.png"));

        tap(preview.findViewById(R.id.main_back));
        // The deleted picture was yesterday's first, so yesterday's rows of three and one become
        // one row of three and the album drops from 5 items to 4.
        returnResult(main, preview);
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rec_piclist)).getAdapter().getItemCount());
    }

    private static MyCollectionListviewAdapter collection(Activity screen) {
        ListView list = screen.findViewById(R.id.lv_mycollect);
        // The list wraps its adapter in a HeaderViewListAdapter, so the collection adapter is
        // unwrapped first.
        return (MyCollectionListviewAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static int shown(Activity screen) {
        int n = 0;
        // Counts pictures across day groups, not list rows.
        for (MyCollecPicBean.DataBean.CollinfoBean group : collection(screen).list) {
            n += group.getPics().size();
        }
        return n;
    }

    private static GridView group(Activity screen, int group) {
        ListView list = screen.findViewById(R.id.lv_mycollect);
        // Idling first lets the list lay out its group children before one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(group).findViewById(R.id.gv_collectpic);
    }

    private static void tapPicture(GridView grid, int position) {
        // The child view and its position are passed as a tap on the grid would pass them.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The collection screens confirm through a MaterialDialog's positive action button, not a
     * layout button.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void collectionPagesUncollectsAndOpensTheBigPicture() throws Exception {
        // Seven more family pictures make ten, so with the baby's six there are 16 pictures.
        for (int i = 0; i < 7; i++) {
            robotUploads("family" + i + ".png", 0, 0);
        }
        List<AlubmPicBean.DataBean.PicsBean> pictures = serverPictures(1);
        pictures.addAll(serverPictures(0));
        int uid = Integer.parseInt(s.graph.mySelfInfo().getUserID());
        // All 16 are collected: the first eight dated yesterday, the other eight today.
        for (int i = 0; i < 16; i++) {
            AlubmPicBean.DataBean.PicsBean p = pictures.get(i);
            s.graph.dataRepositoryClient().collectPicPost(uid, Integer.parseInt(p.getPicID()), p.getPicFile(),
                    day(i < 8 ? 1 : 0, "yyyy-MM-dd")).toBlocking().single();
        }

        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class,
                MyCollectionActivity.getCallingIntent(RobotPhoneApplication.getInstance())).setup();
        MyCollectionActivity coll = controller.get();
        // The first page shows 15 of the 16, and the drag below loads the last one.
        waitFor("the first page", () -> shown(coll) == 15);
        // Group 0 is today's, the newest collection day first.
        assertEquals(day(0, "yyyy-MM-dd"), text((View) group(coll, 0).getParent(), R.id.tv_timeline));
        waitFor("a picture from OSS", () -> shows160((ImageView) group(coll, 0).getChildAt(0).findViewById(R.id.iv_collectpic)));
        drag(coll.findViewById(R.id.lv_mycollect), -300);
        waitFor("the next page", () -> shown(coll) == 16);

        GridView today = group(coll, 0);
        // The long click enters selection mode, and the two taps select today's first two
        // pictures.
        assertTrue(today.getChildAt(0).performLongClick());
        tapPicture(today, 0);
        tapPicture(today, 1);
        tap(coll.findViewById(R.id.download_button));
        File album = folder(MyCollectionActivity.class);
        waitFor("the downloads", () -> album.list().length == 2);
        tap(coll.findViewById(R.id.share_button));
        assertEquals(6, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.sharelist)).getCount());
        ShadowDialog.getLatestDialog().dismiss();
        // Uncollecting both leaves 14 pictures and ends selection mode, hiding the bottom bar.
        tap(coll.findViewById(R.id.coll_button));
        confirm();
        waitFor("the rest of the collection", () -> shown(coll) == 14);
        assertEquals(View.GONE, coll.findViewById(R.id.collection_list_bottom).getVisibility());

        tapPicture(group(coll, 0), 1);
        // Tapping today's second picture opens the big picture at index 1.
        CollecBigPicActivity big = open(coll, CollecBigPicActivity.class);
        ViewPager pager = big.findViewById(R.id.vp_collect);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // The id of the third picture is read before the uncollect so the server can be checked
        // afterwards.
        String third = collection(coll).list.get(0).getPics().get(2).getPicID();
        tap(big.findViewById(R.id.coll_button));
        confirm();
        // Uncollecting in the pager removes its page: 14 become 13.
        waitFor("the uncollected picture gone", () -> pager.getAdapter().getCount() == 13);
        assertFalse(collected(Integer.parseInt(third)));
        tap(big.findViewById(R.id.main_back));
        // Pausing and resuming the collection screen makes it show 13 again.
        controller.pause().resume();
        waitFor("the collection again", () -> shown(coll) == 13);
    }

    @Test
    public void wifiOnlyLoadsPicturesOnWifiAlone() {
        // With wifi-only loading on and a mobile network active, getPicBySize and getPic both
        // yield null.
        s.graph.mySelfInfo().writeWifiLoadToCache(true);
        ConnectivityManager cm = (ConnectivityManager) RobotPhoneApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertNull(bySize("pic_200001_1_1.png"));
        assertNull(oss().getPic("pic_200001_1_1.png", Constants.TRUE).toBlocking().single());

        // On wifi the same calls return the 160-pixel picture.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(160, oss().getPic("pic_200001_1_1.png", Constants.TRUE).toBlocking().single().getWidth());
        assertEquals(160, bySize("pic_200001_1_1.png").bitmap.getWidth());
    }
}
