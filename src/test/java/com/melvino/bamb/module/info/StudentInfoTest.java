package com.melvino.bamb.module.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.StudentInfoBean;
import com.yanzhenjie.permission.runtime.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StudentInfoTest.ShadowFileImageDecoder.class)
public class StudentInfoTest {
    /**
     * Request strings in the form backend.requests records them (method, space, path), matched
     * with contains or counted with count.
     */
    private static final String EDIT = "POST /api/v1/student/student/editstudent";
    private static final String INFO = "GET /api/v1/student/student/studentinfo";
    private StandInBackend backend;
    private String tokenUrl;
    private String editUrl;

    @Before
    public void setUp() {
        backend = Host.backend();
        // Both URLs are static fields that failedEditsAndUploadsAreShown reassigns; keeping them
        // here lets tearDown restore them so later tests reach the real paths again.
        tokenUrl = GlobalConstants.QN_TOKEN_URL;
        editUrl = GlobalConstants.EXIT_STUDENT_INFO_URL;
    }

    @After
    public void tearDown() {
        GlobalConstants.QN_TOKEN_URL = tokenUrl;
        GlobalConstants.EXIT_STUDENT_INFO_URL = editUrl;
    }

    /** Sends the endpoint's requests to a path the backend does not serve, as when the server fails. */
    private String down(String url) {
        return backend.baseUrl() + "/down" + url.substring(backend.baseUrl().length());
    }

    /** Logs lily in on the login screen; returns the intent of the screen it opens next (the home screen). */
    private Intent login() {
        Activity login = Host.logIn("lily", "lily123");
        // Takes the login screen's pending for-result start off its queue, then reads the
        // home-screen intent from the application's queue.
        shadowOf(login).getNextStartedActivityForResult();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The profile screen as the home screen opens it: with the student info it has loaded. */
    private Activity openProfile() throws Exception {
        // deepCopy keeps the added grade_name out of the backend's own record.
        JsonObject s = backend.byId("students", 1).deepCopy();
        // The grade name is looked up in the grades table by the student's grade_id, so the bean
        // carries a name such as 一年级.
        s.add("grade_name", backend.byId("grades", s.get("grade_id").getAsInt()).get("name"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentInfoActivity.class)
                .putExtra("studentInfo", new Gson().fromJson(s, StudentInfoBean.class));
        Activity a = Host.start(intent);
        // shown once its own load of the info has answered
        Host.until(() -> ((TextView) a.findViewById(R.id.tv_student_name)).length() > 0);
        return a;
    }

    /** A field of lily's record on the backend. */
    private String lily(String field) {
        // Reads the live record on every call, so polling lambdas see edits as soon as the backend
        // stores them.
        try {
            return backend.byId("students", 1).get(field).getAsString();
        } catch (StandInBackend.ApiError e) {
            // A failed lookup becomes an AssertionError and fails the test.
            throw new AssertionError(e);
        }
    }

    private static void tap(View v) {
        // Moves the clock 1.1 s ahead before each click, so two taps in a row are never closer
        // together than that.
        Host.advance(1100);
        v.performClick();
        // Runs the queued main-thread work, so the click's effects can be checked right after tap
        // returns.
        Host.idle();
    }

    private int count(String request) {
        // Counts exact matches only; for example, two "GET /api/v1/student/student/studentinfo"
        // entries give 2.
        return java.util.Collections.frequency(backend.requests, request);
    }

    private static View inDialog(int id) {
        // Gives null when the latest dialog holds no view with that id; changesTheAvatar... relies
        // on this while the permission is still pending.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void anUnsetGenderIsShownAsGirlWithoutAnEdit() throws Exception {
        // The stored gender is set before login, so both the home screen and the profile load the
        // value 0.
        backend.byId("students", 1).addProperty("gender", 0);
        Host.start(login());
        Activity info = openProfile();
        assertTrue(((RadioButton) info.findViewById(R.id.rb_girl)).isChecked());
        // Lets queued work run, so any edit that showing the gender might send would already be
        // recorded.
        Host.idle();
        assertFalse(backend.requests.contains(EDIT));
        assertEquals("0", lily("gender"));
    }

    @Test
    public void showsTheInfoAndEditsTheNameAndTheHomeScreenRefreshes() throws Exception {
        Activity main = Host.start(login());
        // Waits for the home screen's first info load before the profile opens, so the later count
        // can see a second load.
        Host.until(() -> count(INFO) == 1);
        Activity info = openProfile();
        List<String> texts = Host.texts(info);
        // The values expected from lily's stub record, including the grade name added in
        // openProfile.
        for (String t : new String[]{"Lily", "2015-04-12", "一年级", "13800000001", "2027-12-31", "12", "5"}) {
            assertTrue(t, texts.contains(t));
        }
        assertTrue(((RadioButton) info.findViewById(R.id.rb_girl)).isChecked());
        // showing the stored gender is no edit
        assertFalse(backend.requests.contains(EDIT));

        // With the name field left empty, confirming only shows a toast and sends no edit.
        Host.click(info, R.id.tv_student_name);
        tap(inDialog(R.id.btn_dialog_right));
        assertEquals(info.getString(R.string.please_input_name), Host.lastToast());
        assertFalse(backend.requests.contains(EDIT));

        ((TextView) inDialog(R.id.et_exit_name)).setText("Lily Rose");
        // The load count before the edit; the wait below needs a load beyond it, caused by the
        // edit.
        int infoLoads = count(INFO);
        // Kept because later dialogs replace the latest one that ShadowDialog reports.
        android.app.Dialog nameDialog = ShadowDialog.getLatestDialog();
        tap(inDialog(R.id.btn_dialog_right));
        Host.until(() -> "Lily Rose".equals(((TextView) info.findViewById(R.id.tv_student_name)).getText().toString()));
        assertEquals("Lily Rose", lily("student_name"));
        assertFalse(nameDialog.isShowing());
        // the home screen, still open below, loads the student info again
        Host.until(() -> count(INFO) > infoLoads);
        assertFalse(main.isFinishing());
    }

    @Test
    public void editsTheGenderAndTheBirthday() throws Exception {
        login();
        Activity info = openProfile();
        // Choosing boy stores gender "1" on the backend.
        Host.click(info, R.id.rb_boy);
        Host.until(() -> lily("gender").equals("1"));

        Host.click(info, R.id.tv_student_birth);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // a tap on the year above the middle one turns the wheel back a year, as the screen is drawn
        WheelView year = wheels(picker.getWindow().getDecorView()).get(0);
        // A point a fifth of the height above the centre; for a height of 500 px, y = 250 - 100 =
        // 150.
        float y = year.getHeight() / 2f - year.getHeight() / 5f;
        long t = android.os.SystemClock.uptimeMillis();
        // A press and a release at the same point, 50 ms apart, make a tap rather than a drag.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, year.getWidth() / 2f, y, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, year.getWidth() / 2f, y, 0));
        View window = picker.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames 16 ms apart move the clock about 0.96 s, drawing the window each frame so
        // the wheel's motion runs on.
        for (int frame = 0; frame < 60; frame++) {
            Host.advance(16);
            window.draw(canvas);
        }
        tap(picker.findViewById(R.id.tv_confirm));
        Host.until(() -> !picker.isShowing());
        // One year back from the stored 2015-04-12.
        assertEquals("2014-04-12", lily("birthday"));
        assertEquals("2014-04-12", ((TextView) info.findViewById(R.id.tv_student_birth)).getText().toString());
    }

    /** The picker's wheels that show (its layout also holds the hour, minute and second, hidden). */
    private static List<WheelView> wheels(View v) {
        // Searches depth-first in child order, so the first visible wheel, the year, comes first;
        // a hidden wheel is not added.
        List<WheelView> out = new java.util.ArrayList<>();
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Picks a photo in the album and answers the crop request with the cropped picture (none: no file). */
    private void pickAndCrop(Activity info, byte[] cropped) throws Exception {
        // The album path starts from the change-icon dialog's photo choice; the storage permission
        // must already be granted.
        ShadowActivity screen = shadowOf(info);
        Host.click(info, R.id.tv_change_icon);
        tap(inDialog(R.id.photo));
        ShadowActivity.IntentForResult album = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // Copies a stub image into the cache directory so the returned file URI names a real file
        // the screen can decode.
        File picked = new File(info.getCacheDir(), "picked.png");
        Files.copy(new File("stubs/backend/media/profile/mia.png").toPath(), picked.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        screen.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The screen answers the album result by asking for a crop of the picked file.
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        // The cropper's output path comes from EXTRA_OUTPUT; writing the bytes there stands for a
        // finished crop, and deleting the file stands for a crop that produced nothing.
        File output = new File(crop.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        if (cropped != null) {
            Files.write(output.toPath(), cropped);
        } else {
            output.delete();
        }
        // The crop result carries no data; the screen finds the picture through the output file.
        screen.receiveResult(crop.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void changesTheAvatarFromTheAlbumThroughTheUploadService() throws Exception {
        login();
        Activity info = openProfile();
        Host.click(info, R.id.tv_change_icon);
        // without storage permission no choice opens: the permission is asked for, and lily allows it
        assertNull(inDialog(R.id.photo));
        Host.allow(Permission.Group.STORAGE);

        byte[] cropped = Files.readAllBytes(new File("stubs/backend/media/profile/leo.png").toPath());
        pickAndCrop(info, cropped);
        // head_img stays empty until the upload and the following edit have both answered.
        Host.until(() -> !lily("head_img").isEmpty());
        String headImg = lily("head_img");
        // The stored URL must point into the backend's upload path.
        assertTrue(headImg, headImg.startsWith(backend.baseUrl() + "/qiniu/feed"));
        // Fetching the stored URL must return exactly the cropped bytes.
        try (InputStream in = new URL(headImg).openStream()) {
            assertTrue(java.util.Arrays.equals(cropped, readAll(in)));
        }
        assertEquals(info.getString(R.string.load_success), Host.lastToast());
        assertEquals(View.GONE, info.findViewById(R.id.tv_error_upload).getVisibility());
    }

    @Test
    public void takesThePhotoWithTheCameraForTheCrop() throws Exception {
        login();
        Activity info = openProfile();
        ShadowActivity screen = shadowOf(info);
        // Storage is granted up front, so only the camera permission is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        Host.click(info, R.id.tv_change_icon);
        // without the camera permission the camera does not open: it is asked for, and lily allows it
        Dialog choice = ShadowDialog.getLatestDialog();
        tap(choice.findViewById(R.id.photograph));
        assertNull(Host.nextIntent());
        Host.allow(Permission.Group.CAMERA);

        tap(choice.findViewById(R.id.photograph));
        ShadowActivity.IntentForResult camera = screen.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo URI is a content URI for user_icon.jpg under the external image cache.
        assertEquals("content://com.melvino.bamb.fileprovider/external_cache/image_cache/user_icon.jpg", photo.toString());
        // The camera result carries no data; the photo is expected at the URI passed out above.
        screen.receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop must get that same content URI, with read permission granted on it.
        assertEquals(photo, crop.intent.getData());
        assertTrue((crop.intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void failedEditsAndUploadsAreShown() throws Exception {
        login();
        Activity info = openProfile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        // the cropper gave no picture
        pickAndCrop(info, null);
        assertEquals(info.getString(R.string.not_found_pic), Host.lastToast());

        // no upload token: the upload fails
        GlobalConstants.QN_TOKEN_URL = down(tokenUrl);
        pickAndCrop(info, Files.readAllBytes(new File("stubs/backend/media/profile/leo.png").toPath()));
        Host.until(() -> info.getString(R.string.upload_fail).equals(Host.lastToast()));
        // After the failed upload an error label shows, and head_img stays empty.
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_error_upload).getVisibility());
        assertEquals("", lily("head_img"));

        // a gender edit the server does not take puts the stored gender back
        GlobalConstants.EXIT_STUDENT_INFO_URL = down(editUrl);
        Host.click(info, R.id.rb_boy);
        // Waits for the girl button to be checked again after the failed edit.
        Host.until(() -> ((RadioButton) info.findViewById(R.id.rb_girl)).isChecked());
        assertEquals("2", lily("gender"));
        // The edit was sent once, to the unserved path.
        assertEquals(1, count("POST /down/api/v1/student/student/editstudent"));
    }

    /**
     * Robolectric's legacy image decoder lacks the file-descriptor entry of SDK 35's ImageDecoder,
     * which ImageView.setImageURI reaches for a file: here it reads the file as a stream.
     */
    @Implements(ImageDecoder.class)
    public static class ShadowFileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            // Wraps the descriptor in a stream and takes the shadow's stream path, with 8 KiB as
            // its read buffer.
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read returns -1 at the end of the stream, which ends the loop.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
