/*
 * Drives the diary screen under Robolectric through one full add, edit and delete cycle, and
 * through a second case about which cover files a deletion may remove. Each test starts the screen
 * and taps views on the add sheet and on the grid rows. It then checks three places: the rows read
 * back through InitialSql, the grid's adapter, and the files under the app's external image
 * directory. Screens.start in setUp supplies an event counter that the cycle test expects to grow
 * by one per save or delete, and tearDown passes it back to Screens.stop.
 */
package com.lornevik.record.activity.diary;

import static com.lornevik.record.activity.Screens.row;
import static com.lornevik.record.activity.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.lornevik.record.activity.Screens;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Diary;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/** Diaries — add with default texts and a gallery cover (copied under its MD5), edit, delete with its copy. */
@RunWith(RobolectricTestRunner.class)
public class DiaryActivityTest {
    /**
     * Counter from Screens.start; addEditDelete expects it at 1, 2 and 3 after the save, the edit
     * and the delete.
     */
    private Screens.Events events;

    @Before
    public void setUp() {
        events = Screens.start();
    }

    @After
    public void tearDown() {
        Screens.stop(events);
    }

    /** Answers the gallery's ACTION_PICK with the given file. */
    private static void pick(DiaryActivity a, File picture) {
        // Takes the intent the screen launched for a result, so this must run after the tap that
        // opens the gallery. It fails if that intent is not a pick from external images.
        ShadowActivity.IntentForResult pickIntent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickIntent.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pickIntent.intent.getData());
        // Answers with a file URI for the given picture; the Screens.idle call that follows runs
        // before any caller checks the copy.
        shadowOf(a).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.idle();
    }

    @Test
    public void addEditDelete() throws Exception {
        DiaryActivity a = Robolectric.setupActivity(DiaryActivity.class);
        RecyclerView grid = a.findViewById(R.id.id_diary_recycler_1);
        byte[] bytes = "a picture".getBytes("UTF-8");
        File picture = new File(a.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(bytes);
        }
        // Expected copy name: BigInteger with signum 1 reads the digest as non-negative, and %032x
        // pads to 32 hex digits. A digest whose first byte is 0x0a therefore still gives 32
        // characters instead of 31.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        File images = new File(a.getExternalFilesDir(""), "image");
        File copy = new File(images, md5);

        // first tap on the cover asks for the read permission, then opens the gallery once granted
        Dialog sheet = Screens.add(a.findViewById(R.id.id_diary_topView_1));
        sheet.findViewById(R.id.id_diary_add_data_image_1).performClick();
        // No permission is granted yet, so the tap requests it with request code 2 instead of
        // opening the gallery.
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant on the line above comes first so the permission state matches the GRANTED
        // results passed to the callback.
        a.onRequestPermissionsResult(2, shadowOf(a).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        pick(a, picture);
        assertTrue(copy.isFile());
        assertEquals(View.GONE, sheet.findViewById(R.id.id_diary_add_data_image_2).getVisibility());
        // picking the same picture again keeps the one copy
        sheet.findViewById(R.id.id_diary_add_data_image_1).performClick();
        pick(a, picture);
        // Exactly one entry under image/, because the second pick of the same bytes maps to the
        // same MD5 name.
        assertArrayEquals(new String[]{md5}, images.list());

        sheet.findViewById(R.id.id_diary_add_data_text_1).performClick();
        assertFalse(sheet.isShowing());
        // Read back from the database rather than the grid, so the defaults are checked as stored;
        // the untouched title and text fields were saved as diary_title_init and diary_text_init.
        Diary d = new InitialSql(a).loadDiaries().get(0);
        assertEquals(a.getString(R.string.diary_title_init), d.getTitle());
        assertEquals(a.getString(R.string.diary_text_init), d.getText());
        // Both sides go through new File(...).getPath(), so the comparison ignores path spelling
        // such as a doubled or trailing separator.
        assertEquals(copy.getPath(), new File(d.getImagePath()).getPath());
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.id_diary_item_relative_1).getVisibility());
        assertEquals(1, events.count);

        // Tapping a row reopens the same sheet object filled with that diary, which is why the
        // earlier sheet reference is typed into.
        row(grid, 0).findViewById(R.id.id_diary_item_linear_1).performClick();
        type(sheet, R.id.id_diary_add_data_edit_1, "trip");
        sheet.findViewById(R.id.id_diary_add_data_text_1).performClick();
        d = new InitialSql(a).loadDiaries().get(0);
        assertEquals("trip", d.getTitle());
        // Changing only the title leaves the stored cover path on the same copy.
        assertEquals(copy.getPath(), new File(d.getImagePath()).getPath());
        assertEquals("trip", Screens.text(row(grid, 0), R.id.id_diary_item_text_2));
        assertEquals(2, events.count);

        row(grid, 0).findViewById(R.id.id_diary_item_linear_1).performLongClick();
        Screens.confirmDelete();
        assertEquals(0, new InitialSql(a).loadDiaries().size());
        assertEquals(0, grid.getAdapter().getItemCount());
        // Deleting the only diary that points at the copy also removes the copy.
        assertFalse(copy.exists());
        assertEquals(3, events.count);
    }

    /**
     * Writes the file's own name as its content, so pictures with different names differ in bytes
     * and MD5. Parent directories are created first because image/ may not exist yet.
     */
    private static File picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(file.getName().getBytes("UTF-8"));
        }
        return file;
    }

    @Test
    public void editAndDeleteLeaveOtherPicturesAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File original = picture(new File(app.getCacheDir(), "original.png"));
        // Placed directly inside image/ under a name that is not an MD5, and given to two diaries
        // below.
        File shared = picture(new File(app.getExternalFilesDir("") + "/image", "shared"));
        InitialSql sql = new InitialSql(app);
        for (File f : new File[]{shared, shared, original})
            sql.saveDiary(new Diary(null, "d", "t", "", f.getPath(), "2026/01/01 00:00:00"));
        DiaryActivity a = Robolectric.setupActivity(DiaryActivity.class);
        RecyclerView grid = a.findViewById(R.id.id_diary_recycler_1);

        // a pick on an add sheet closed unsaved is not saved onto the diary edited next
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Dialog sheet = Screens.add(a.findViewById(R.id.id_diary_topView_1));
        // The read permission is already granted, so this tap opens the gallery at once, as pick()
        // expects.
        sheet.findViewById(R.id.id_diary_add_data_image_1).performClick();
        pick(a, shared);
        sheet.cancel();
        // Row 0 holds the diary on original. Saving it unchanged must keep that path, not the
        // shared pick left over from the cancelled sheet.
        row(grid, 0).findViewById(R.id.id_diary_item_linear_1).performClick();
        sheet.findViewById(R.id.id_diary_add_data_text_1).performClick();
        // Index 2 in load order is the diary saved last, the one on original.
        assertEquals(original.getPath(), sql.loadDiaries().get(2).getImagePath());

        // deleting a diary keeps a picture outside image/ (a failed copy) and a copy another diary shows
        row(grid, 0).findViewById(R.id.id_diary_item_linear_1).performLongClick();
        Screens.confirmDelete();
        assertTrue(original.exists());
        // Row 0 is now one of the two diaries on shared, so the remaining one still needs the
        // file.
        row(grid, 0).findViewById(R.id.id_diary_item_linear_1).performLongClick();
        Screens.confirmDelete();
        assertTrue(shared.exists());
    }
}
