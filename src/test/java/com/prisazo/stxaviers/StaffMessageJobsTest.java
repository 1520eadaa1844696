package com.prisazo.stxaviers;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipDescription;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.prisazo.stxaviers.activity.AddAssignamentActivity;
import com.prisazo.stxaviers.activity.AddAssignmentPreviewActivity;
import com.prisazo.stxaviers.activity.AssignmentActivity;
import com.prisazo.stxaviers.activity.CircularActivity;
import com.prisazo.stxaviers.activity.ComposeMessageActivity;
import com.prisazo.stxaviers.activity.ComposeMessageSelectionActivity;
import com.prisazo.stxaviers.activity.DashboardActivity;
import com.prisazo.stxaviers.activity.DisclaimerActivity;
import com.prisazo.stxaviers.activity.GotNotificationActivity;
import com.prisazo.stxaviers.activity.ImageViewActivity;
import com.prisazo.stxaviers.activity.LoginStaffInternal;
import com.prisazo.stxaviers.activity.MessageCenterActivity;
import com.prisazo.stxaviers.activity.MessageCenterActivitystaff;
import com.prisazo.stxaviers.activity.StaffActivity;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.model.Item;
import com.prisazo.stxaviers.model.Message;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests call inherited helpers such as loginWithOtp, loginWithPassword, tapTile, next,
 * waitFor, type, layout, offline, serverDown and scrollToEnd; the class has no fields, so tests
 * share only the server store and the app database.
 */
public class StaffMessageJobsTest extends AppTest {

    @Test
    public void staffMessageCenterListsCachesAndSearchesTheStaffsMessages() {
        // A parent logs in by OTP first, so the Message Center fills the app's message table; the
        // cached row count becomes the baseline the staff screen is checked against.
        tapTile(loginWithOtp("9800000002"), "Message Center");
        RecyclerView parents = next(MessageCenterActivity.class).findViewById(R.id.recycler_view);
        // A non-null adapter is the sign the test uses that the message request has finished and
        // the rows are bound.
        waitFor(() -> parents.getAdapter() != null);
        int parentsCached = new DatabaseHelper(RuntimeEnvironment.getApplication()).selectMessages().getCount();
        assertTrue(parentsCached > 0);

        // The same app process then switches to staff 2002 through the internal login; the staff
        // center must show only the two staff messages.
        DashboardActivity internal = internalDashboard("2002", "teach123");
        tapTile(internal, "Message Center");
        MessageCenterActivitystaff center = next(MessageCenterActivitystaff.class);
        RecyclerView list = center.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        // Loading the staff center must leave the number of cached message rows exactly as the
        // parent's screen left it.
        assertEquals(parentsCached, new DatabaseHelper(RuntimeEnvironment.getApplication()).selectMessages().getCount());
        assertEquals(Arrays.asList("Staff meeting at 3 PM in the conference hall.", "School will remain closed on Friday for the local festival."),
                texts(list, R.id.tvNotification));

        // Search filters the shown rows by the typed words: one word keeps one row, and a phrase
        // found in neither message hides the list and shows the blank label with its no-results
        // text.
        type(center, R.id.editTextSearch, "meeting");
        assertEquals(Arrays.asList("Staff meeting at 3 PM in the conference hall."), texts(list, R.id.tvNotification));
        type(center, R.id.editTextSearch, "lab sessions");
        assertEquals(View.VISIBLE, center.findViewById(R.id.tvblank).getVisibility());
        assertEquals("No results found", ((TextView) center.findViewById(R.id.tvblank)).getText().toString());

        // Opening compose from the staff center's toolbar is checked only for the started screen;
        // the test then goes back to the dashboard tiles.
        center.findViewById(R.id.toolbar_ComposeNewMessage).performClick();
        next(ComposeMessageActivity.class);

        synchronized (SchoolServer.class) { // the server is busy: the message request has not returned yet
            // Inside this block the new screen cannot have had a reply, so the rows and the
            // working search it shows must come from what is already stored on the device.
            tapTile(internal, "Message Center");
            MessageCenterActivitystaff early = next(MessageCenterActivitystaff.class);
            type(early, R.id.editTextSearch, "meeting");
            assertEquals(Arrays.asList("Staff meeting at 3 PM in the conference hall."), texts(early.findViewById(R.id.recycler_view), R.id.tvNotification));
        }
        // With the store's message list cleared the server cannot answer normally; the screen must
        // still end with an adapter and the two staff messages, as it must again when the server
        // is down entirely.
        SchoolServer.store().messages = null;
        tapTile(internal, "Message Center");
        RecyclerView afterError = next(MessageCenterActivitystaff.class).findViewById(R.id.recycler_view);
        waitFor(() -> afterError.getAdapter() != null);
        assertEquals(2, texts(afterError, R.id.tvNotification).size());
        serverDown();
        tapTile(internal, "Message Center");
        RecyclerView serverDown = next(MessageCenterActivitystaff.class).findViewById(R.id.recycler_view);
        waitFor(() -> serverDown.getAdapter() != null);
        assertEquals(2, texts(serverDown, R.id.tvNotification).size());

        // Offline, the test does not wait for an adapter: the two cached rows have to be there as
        // soon as the screen opens.
        offline();
        tapTile(internal, "Message Center");
        RecyclerView cached = next(MessageCenterActivitystaff.class).findViewById(R.id.recycler_view);
        assertEquals(2, texts(cached, R.id.tvNotification).size());
    }

    @Test
    public void adminComposesAMessageToAClassAndItsStudentsSeeIt() {
        // For admin 2001 the Message Center tile opens StaffActivity instead of the staff center,
        // and it lists all six messages in the store.
        DashboardActivity internal = internalDashboard("2001", "admin123");
        tapTile(internal, "Message Center");
        StaffActivity staff = next(StaffActivity.class);
        RecyclerView all = staff.findViewById(R.id.list);
        waitFor(() -> all.getAdapter() != null);
        assertEquals(6, texts(all, R.id.tvNotification).size());

        // An empty message is refused with a toast; a null peekNextStartedActivity proves the
        // selection screen was not started.
        staff.findViewById(R.id.toolbar_ComposeNewMessage).performClick();
        ComposeMessageActivity compose = next(ComposeMessageActivity.class);
        compose.findViewById(R.id.btnNext).performClick();
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        type(compose, R.id.etComposeMessage, "Sports day is on Saturday.");
        compose.findViewById(R.id.btnNext).performClick();
        ComposeMessageSelectionActivity selection = next(ComposeMessageSelectionActivity.class);
        TabLayout tabs = selection.findViewById(R.id.tabs);
        // The selection screen builds its four tabs after a request, so the test waits for the
        // count; tab 3 is the class tab.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("Class", tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        // Idling the main looper lets the pager attach the selected tab's fragment before
        // shownPage looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView classes = shownPage(selection).findViewById(R.id.list);
        List<String> names = texts(classes, R.id.tv_CategoryName);
        // The class row is found by its label rather than by position, so the order the server
        // sends classes in does not matter.
        classes.getChildAt(names.indexOf("5 A")).findViewById(R.id.checkbox_category).performClick();
        // Send first asks for confirmation; only the dialog's positive button starts the request.
        withText(selection.getWindow().getDecorView(), "Send").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Six messages exist at start, so the sent one is index 6; its recipient field holds the
        // expected class string and its sender is the admin's id.
        waitFor(() -> SchoolServer.store().messages.size() == 7);
        Message sent = SchoolServer.store().messages.get(6);
        assertEquals("Sports day is on Saturday.", sent.getMessageDetails());
        assertEquals("Class-1", sent.getMessageTo());
        assertEquals("2001", sent.getMessageFrom());
        // After a successful send, compose finishes and a fresh StaffActivity starts with the
        // category name passed as an extra.
        waitFor(compose::isFinishing);
        assertEquals("Message Center", next(StaffActivity.class).getIntent().getStringExtra("categoryname"));

        // A student of the chosen class logs in by OTP and must find the new text among their
        // messages.
        DashboardActivity student = loginWithOtp("9800000101");
        tapTile(student, "Message Center");
        RecyclerView messages = next(MessageCenterActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> messages.getAdapter() != null);
        assertTrue(texts(messages, R.id.tvNotification).contains("Sports day is on Saturday."));
    }

    @Test
    public void openingAnotherClassOfStudentsClosesTheOpenOne() {
        // Tab 2 lists groups whose rows expand; tapping a row's first child toggles that row's
        // ExpandableLayout.
        ComposeMessageSelectionActivity selection = recipients("Sports day is on Saturday.");
        TabLayout tabs = selection.findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView classes = shownPage(selection).findViewById(R.id.list);
        layout(classes);
        // The rows are laid out above, so children 0 and 1 are the first two groups on screen.
        View first = classes.getChildAt(0), second = classes.getChildAt(1);
        ((ViewGroup) first).getChildAt(0).performClick();
        assertTrue(((ExpandableLayout) first.findViewById(R.id.expandable_layout)).isExpanded());
        ((ViewGroup) second).getChildAt(0).performClick();
        // Expanding the second group must collapse the first, so at most one group is open at a
        // time.
        assertTrue(((ExpandableLayout) second.findViewById(R.id.expandable_layout)).isExpanded());
        assertFalse(((ExpandableLayout) first.findViewById(R.id.expandable_layout)).isExpanded());
    }

    @Test
    public void selectAllTicksTheShownTabsRows() {
        // Tab 1 holds the staff; Select All must tick the checkbox of every row laid out on that
        // tab.
        ComposeMessageSelectionActivity selection = recipients("Staff lunch on Friday.");
        ((TabLayout) selection.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView staff = shownPage(selection).findViewById(R.id.list);
        withText(selection.getWindow().getDecorView(), "Select All").performClick();
        // Laying out after the click makes the rows rebind, so the checkboxes read reflect the
        // adapter's new state.
        layout(staff);
        for (int i = 0; i < staff.getChildCount(); i++) {
            assertTrue(((CheckBox) staff.getChildAt(i).findViewById(R.id.checkbox_category)).isChecked());
        }
    }

    @Test
    public void adminSearchesStaffRecipientsAndSendsToEveryoneTicked() {
        ComposeMessageSelectionActivity selection = recipients("Staff lunch on Friday.");
        TabLayout tabs = selection.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView staff = shownPage(selection).findViewById(R.id.list);
        // The staff tab starts with four rows in the order the server returns them.
        assertEquals(Arrays.asList("Thomas Mathew", "Anita Joseph", "Vivek Iyer", "Rajesh Sharma"), texts(staff, R.id.tv_CategoryName));

        // the search narrows the tab's list of recipients
        type(selection, R.id.editTextSearch, "An");
        // The prefix and then the full name mimic typing; tabItems reads the screen's static
        // per-tab list, which the search narrows to a single entry.
        type(selection, R.id.editTextSearch, "Anita");
        assertEquals(Arrays.asList("Anita Joseph"), tabItems("Staff"));
        // With one row left, child 0 is the match; its tick must survive the next search.
        staff.getChildAt(0).findViewById(R.id.checkbox_category).performClick();
        type(selection, R.id.editTextSearch, "Vivek");
        assertEquals(Arrays.asList("Vivek Iyer"), tabItems("Staff"));
        staff.getChildAt(0).findViewById(R.id.checkbox_category).performClick();
        // Switching to another tab and back clears the filter, so the staff tab again has all four
        // entries.
        tabs.getTabAt(2).select();
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, tabItems("Staff").size());
        // The last search shows a third staff member without ticking them, so the send below must
        // go only to the two ticked rows.
        type(selection, R.id.editTextSearch, "Rajesh");

        // Offline, confirming Send closes the dialog and nothing reaches the server: the store
        // still holds its six messages.
        offline();
        withText(selection.getWindow().getDecorView(), "Send").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, SchoolServer.store().messages.size());

        // A connected Wi-Fi network is restored so the second attempt goes through.
        shadowOf((ConnectivityManager) selection.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        withText(selection.getWindow().getDecorView(), "Send").performClick();
        synchronized (SchoolServer.class) { // the server has not answered yet
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // While the reply is held back, the latest dialog opened by the send must still be
            // showing.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        waitFor(() -> SchoolServer.store().messages.size() == 7);
        // The recipient string holds two staff ids after its prefix, one for each ticked row; the
        // searched but unticked row adds none.
        assertEquals("Staff-2002,2003", SchoolServer.store().messages.get(6).getMessageTo());
        waitFor(selection::isFinishing);
    }

    @Test
    public void attachmentsDownloadAndAnImageOpensInTheViewer() throws Exception {
        // The named assignment row is expanded so its attachment line is laid out and can be
        // tapped.
        DashboardActivity student = loginWithOtp("9800000105");
        tapTile(student, "Assignments");
        RecyclerView assignments = next(AssignmentActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> assignments.getAdapter() != null);
        row(assignments, "Plant Cell Diagram").findViewById(R.id.expand_button).performClick();
        View document = document(assignments, "Plant Cell Diagram");
        assertEquals("cell_diagram.png", ((TextView) document.findViewById(R.id.textViewDoc)).getText().toString());
        // The first tap starts the download; the row is bound again afterwards, so each poll looks
        // the document view up afresh instead of holding the old one.
        document.performClick();
        waitFor(() -> downloaded(document(assignments, "Plant Cell Diagram")));
        // The file lands in the app's media folder on external storage and must match the server's
        // copy byte for byte.
        File image = new File(Environment.getExternalStorageDirectory(), "SchoolApp/Media/AssignmentDocuments/cell_diagram.png");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/pdf/cell_diagram.png")), Files.readAllBytes(image.toPath()));
        // A second tap on a downloaded image opens the in-app viewer with the local path in the
        // IMAGEURL extra and a drawable loaded.
        document(assignments, "Plant Cell Diagram").performClick();
        ImageViewActivity viewer = next(ImageViewActivity.class);
        assertEquals(image.toString(), viewer.getIntent().getStringExtra("IMAGEURL"));
        assertNotNull(((ImageView) viewer.findViewById(R.id.image_view)).getDrawable());

        tapTile(student, "Circular");
        RecyclerView circulars = next(CircularActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> circulars.getAdapter() != null);
        row(circulars, "Annual Day Celebration").findViewById(R.id.expand_button).performClick();
        // Circular attachments are saved in the same AssignmentDocuments folder; a downloaded PDF
        // opens through a chooser instead of the viewer.
        document(circulars, "Annual Day Celebration").performClick();
        waitFor(() -> downloaded(document(circulars, "Annual Day Celebration")));
        document(circulars, "Annual Day Celebration").performClick();
        // getNextStartedActivity takes the chooser off the queue, and its EXTRA_INTENT is the
        // wrapped intent carrying the file Uri and the PDF type.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        File pdf = new File(Environment.getExternalStorageDirectory(), "SchoolApp/Media/AssignmentDocuments/annual_day.pdf");
        assertEquals(Uri.fromFile(pdf), open.getData());
        assertEquals("application/pdf", open.getType());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/pdf/annual_day.pdf")), Files.readAllBytes(pdf.toPath()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void teacherAddsAnAssignmentWithACroppedPhotoAndTheClassSeesIt() throws Exception {
        // Native graphics mode decodes and crops real PNG bytes; the photo is copied into the
        // public Pictures folder so the gallery picker lists it.
        deviceStorage();
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "homework.png");
        photo.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/data/files/gallery/sports1.png"), photo.toPath());

        // The due date is five days ahead; the picker is set with updateDate and confirmed with
        // its positive button.
        AddAssignamentActivity editor = openEditor(assignmentClasses());
        chooseSubject(editor, "Science");
        type(editor, R.id.assignment_name, "Leaf Collection");
        type(editor, R.id.assignment_description, "Collect five different leaves.");
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DATE, 5);
        editor.findViewById(R.id.tvEndDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The upload button opens a list dialog; choosing the gallery item starts
        // ImagePickerActivity.
        editor.findViewById(R.id.btn_upload_images).performClick();
        chooseItem("Choose photo from Gallery");
        ImagePickerActivity gallery = next(ImagePickerActivity.class);
        // The picker's file list is found by its place in the view tree, the second child of the
        // content root's first child; item 0 is the single copied photo.
        ListView photos = (ListView) ((ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("homework.png", photos.getAdapter().getItem(0));
        photos.performItemClick(null, 0, 0);
        withText(gallery.getWindow().getDecorView(), "Done").performClick();
        // The picker finishes on Done and its result is passed to the editor, which shows one
        // thumbnail row.
        returnResult(editor, gallery);
        ViewGroup images = editor.findViewById(R.id.linear_layout_images);
        assertEquals(1, images.getChildCount());
        // The edit button opens the cropper; returning its result replaces entry 0 of the static
        // image list with a file whose name starts with cropped_.
        images.getChildAt(0).findViewById(R.id.btn_edit_image).performClick();
        CropImageActivity crop = next(CropImageActivity.class);
        returnResult(editor, crop);
        File cropped = new File(Uri.parse(AddAssignamentActivity.arrayListImages.get(0)).getPath());
        assertTrue(cropped.getName().startsWith("cropped_"));
        // Tapping the thumbnail itself opens the cropper as well.
        images.getChildAt(0).findViewById(R.id.img_events).performClick();
        next(CropImageActivity.class);

        // The preview repeats the class, name, subject, the logged-in teacher and the due date in
        // dd MMM yyyy form, plus one image.
        editor.findViewById(R.id.Preview).performClick();
        AddAssignmentPreviewActivity preview = next(AddAssignmentPreviewActivity.class);
        assertEquals("5 A", text(preview, R.id.tvClass));
        assertEquals("Leaf Collection", text(preview, R.id.tvAssignmentName));
        assertEquals("Science", text(preview, R.id.tvSubject));
        assertEquals("Anita Joseph", text(preview, R.id.tvTeacher));
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(due.getTime()), text(preview, R.id.tvEndDate));
        assertEquals(1, ((ViewGroup) preview.findViewById(R.id.layoutImages)).getChildCount());
        // Submitting adds the fifth assignment; the server keeps the date as yyyy-MM-dd and a path
        // with a ../pdf/ prefix, which is stripped to get the key into the uploads map.
        preview.findViewById(R.id.btnSubmit).performClick();

        waitFor(() -> SchoolServer.store().assignments.size() == 5);
        JsonObject added = SchoolServer.store().assignments.get(4);
        assertEquals("Leaf Collection", added.get("assignment_name").getAsString());
        assertEquals("Science", added.get("assignment_subject").getAsString());
        assertEquals("Anita Joseph", added.get("assignment_staff").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(due.getTime()), added.get("assignment_end_date").getAsString());
        String stored = added.get("assignment_path").getAsString().replace("../pdf/", "");
        // The uploaded bytes must be the cropped file, not the gallery original.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), SchoolServer.store().uploads.get(stored));
        waitFor(() -> preview.isFinishing() && editor.isFinishing());

        // A student of 5 A sees the new assignment, with the stored file name as its attachment
        // label.
        DashboardActivity student = loginWithOtp("9800000101");
        tapTile(student, "Assignments");
        RecyclerView assignments = next(AssignmentActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> assignments.getAdapter() != null);
        assertEquals(stored, ((TextView) document(assignments, "Leaf Collection").findViewById(R.id.textViewDoc)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoCroppedInTheEditorOpenedAgainIsKept() throws Exception {
        // Each pass opens a new editor on the same class list;
        // AddAssignamentActivity.arrayListImages is static, so the check is that the crop in each
        // editor still leaves a cropped_ file at entry 0.
        deviceStorage();
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "homework.png");
        photo.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/data/files/gallery/sports1.png"), photo.toPath());
        RecyclerView classes = assignmentClasses();
        for (int opened = 1; opened <= 2; opened++) {
            AddAssignamentActivity editor = openEditor(classes);
            editor.findViewById(R.id.btn_upload_images).performClick();
            chooseItem("Choose photo from Gallery");
            ImagePickerActivity gallery = next(ImagePickerActivity.class);
            ((ListView) ((ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).performItemClick(null, 0, 0);
            withText(gallery.getWindow().getDecorView(), "Done").performClick();
            // The cropper is opened by tapping the thumbnail, and its result goes straight back to
            // the editor.
            returnResult(editor, gallery);
            ((ViewGroup) editor.findViewById(R.id.linear_layout_images)).getChildAt(0).findViewById(R.id.img_events).performClick();
            returnResult(editor, next(CropImageActivity.class));
            assertTrue("editor " + opened, new File(Uri.parse(AddAssignamentActivity.arrayListImages.get(0)).getPath()).getName().startsWith("cropped_"));
            // Finishing the editor before the next pass keeps one editor alive at a time.
            editor.finish();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void assignmentDraftIsSavedListedEditedAndDeleted() {
        // A subject alone is not enough: preview with an empty name and description shows a toast
        // and starts nothing.
        RecyclerView classes = assignmentClasses();
        AddAssignamentActivity editor = openEditor(classes);
        chooseSubject(editor, "English");
        editor.findViewById(R.id.Preview).performClick();
        assertEquals("Please enter all fields", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        type(editor, R.id.assignment_name, "Poem Recitation");
        type(editor, R.id.assignment_description, "Learn the first two stanzas.");
        editor.findViewById(R.id.Preview).performClick();
        AddAssignmentPreviewActivity preview = next(AddAssignmentPreviewActivity.class);
        // A new assignment's preview hides Delete; only a draft opened from the list shows it.
        assertEquals(View.GONE, preview.findViewById(R.id.btnDelete).getVisibility());
        // The SMS box is ticked before saving so the draft's notifysms column can be checked
        // later.
        preview.findViewById(R.id.checkboxNotifySMS).performClick();
        preview.findViewById(R.id.btnSaveDraft).performClick();
        assertEquals("Saved as draft", ShadowToast.getTextOfLatestToast());
        waitFor(() -> preview.isFinishing() && editor.isFinishing());

        // openDraft asserts the row's Draft label and the visible Delete button before this test
        // reads the subject and the restored SMS tick.
        AddAssignmentPreviewActivity saved = openDraft(classes, "Poem Recitation");
        assertEquals("English", text(saved, R.id.tvSubject));
        assertTrue(((CheckBox) saved.findViewById(R.id.checkboxNotifySMS)).isChecked());
        // Edit reopens the editor in draft mode, marked by the activity extra, with the saved name
        // and subject filled in.
        saved.findViewById(R.id.btnEdit).performClick();
        AddAssignamentActivity reopened = next(AddAssignamentActivity.class);
        assertEquals("draft", reopened.getIntent().getStringExtra("activity"));
        assertEquals("Poem Recitation", text(reopened, R.id.assignment_name));
        assertEquals("English", ((Spinner) reopened.findViewById(R.id.searchableSpinnerLocation)).getSelectedItem());
        // Saving again after changes must update the same draft: 5 A still has one draft row, with
        // the new name and the SMS flag kept as 1.
        chooseSubject(reopened, "Hindi");
        type(reopened, R.id.assignment_name, "Hindi Poem Recitation");
        reopened.findViewById(R.id.Preview).performClick();
        next(AddAssignmentPreviewActivity.class).findViewById(R.id.btnSaveDraft).performClick();
        Cursor drafts = new DatabaseHelper(RuntimeEnvironment.getApplication()).selectAllAssignamentDrafts("5", "A");
        assertEquals(1, drafts.getCount());
        drafts.moveToFirst();
        assertEquals("Hindi Poem Recitation", drafts.getString(drafts.getColumnIndex("assignmentname")));
        assertEquals(1, drafts.getInt(drafts.getColumnIndex("notifysms")));

        AddAssignmentPreviewActivity draft = openDraft(classes, "Hindi Poem Recitation");
        assertEquals("Hindi", text(draft, R.id.tvSubject));
        // After confirmation the preview finishes and no drafts remain anywhere; the server still
        // has four assignments, since the draft was never submitted.
        draft.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(draft::isFinishing);
        assertEquals(0, new DatabaseHelper(RuntimeEnvironment.getApplication()).selectAllAssignamentDrafts().getCount());
        assertEquals(4, SchoolServer.store().assignments.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void assignmentRowsScrolledInAfterTheDraftDoNotOpenIt() {
        // Fifteen copies of assignment 1 with distinct names make the class's list longer than the
        // screen, so rows are recycled while scrolling.
        for (int i = 1; i <= 15; i++) {
            JsonObject worksheet = SchoolServer.store().assignments.get(1).deepCopy();
            worksheet.addProperty("assignment_name", "Worksheet " + i);
            SchoolServer.store().assignments.add(worksheet);
        }
        RecyclerView classes = assignmentClasses();
        AddAssignamentActivity editor = openEditor(classes);
        type(editor, R.id.assignment_name, "Poem Recitation");
        type(editor, R.id.assignment_description, "Learn the first two stanzas.");
        editor.findViewById(R.id.Preview).performClick();
        AddAssignmentPreviewActivity preview = next(AddAssignmentPreviewActivity.class);
        // The draft is saved first so it is part of the class's list when it is opened below.
        preview.findViewById(R.id.btnSaveDraft).performClick();
        waitFor(() -> preview.isFinishing() && editor.isFinishing());

        // Every row shown after scrolling to the end is tapped and none may start an activity, so
        // a row bound after scrolling must not carry the draft's open action.
        classes.getChildAt(0).findViewById(R.id.linearLayoutViewUser).performClick();
        RecyclerView assignments = next(AssignmentActivity.class).findViewById(R.id.recycler_view);
        scrollToEnd(assignments);
        for (int i = 0; i < assignments.getChildCount(); i++) {
            assignments.getChildAt(i).findViewById(R.id.linearLayoutChildItem).performClick();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void assignmentTakesOneDocumentOrACameraPhoto() throws Exception {
        deviceStorage();
        // A PDF is placed in Downloads to be handed back as the document picker's result.
        File lesson = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "lesson.pdf");
        lesson.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/data/files/pdf/essay_guidelines.pdf"), lesson.toPath());

        AddAssignamentActivity editor = openEditor(assignmentClasses());
        editor.findViewById(R.id.btn_upload_images).performClick();
        chooseItem("Attach documents");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue("the picker offers PDF documents", ClipDescription.compareMimeTypes("application/pdf", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType()));
        // The result is delivered as a file Uri, and the editor lists the file's name in
        // layoutFile.
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(lesson)));
        ViewGroup files = editor.findViewById(R.id.layoutFile);
        assertEquals("lesson.pdf", ((TextView) files.getChildAt(0).findViewById(R.id.tvFileName)).getText().toString());
        // With a file already attached, a second upload attempt is refused with a toast.
        editor.findViewById(R.id.btn_upload_images).performClick();
        assertEquals("Only one file can upload.", ShadowToast.getTextOfLatestToast());

        type(editor, R.id.assignment_name, "Essay Draft");
        type(editor, R.id.assignment_description, "Follow the attached guidelines.");
        editor.findViewById(R.id.Preview).performClick();
        AddAssignmentPreviewActivity preview = next(AddAssignmentPreviewActivity.class);
        assertEquals("lesson.pdf", ((TextView) ((ViewGroup) preview.findViewById(R.id.layoutDocuments)).getChildAt(0)).getText().toString());
        // Submission uploads the PDF; the stored name ends with the original file name and the
        // bytes are unchanged.
        preview.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> SchoolServer.store().assignments.size() == 5);
        String stored = SchoolServer.store().assignments.get(4).get("assignment_path").getAsString().replace("../pdf/", "");
        assertTrue(stored.endsWith("lesson.pdf"));
        assertArrayEquals(Files.readAllBytes(lesson.toPath()), SchoolServer.store().uploads.get(stored));

        // Camera and storage permissions are granted up front so Take Photo starts the capture
        // intent without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AddAssignamentActivity second = openEditor(assignmentClasses());
        second.findViewById(R.id.btn_upload_images).performClick();
        chooseItem("Take Photo");
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        Bitmap shot = BitmapFactory.decodeFile("stubs/data/files/gallery/annual1.png");
        // The camera result carries a Bitmap in the data extra; the editor writes it to a file,
        // adds one thumbnail and records that file's Uri at entry 0.
        shadowOf(second).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertEquals(1, ((ViewGroup) second.findViewById(R.id.linear_layout_images)).getChildCount());
        assertTrue(new File(Uri.parse(AddAssignamentActivity.arrayListImages.get(0)).getPath()).exists());
    }

    @Test
    public void disclaimerShowsTheDisclaimerAndPrivacyPolicyTabs() {
        // setup() takes the activity through create, start and resume, so the pager and its first
        // page exist before the checks.
        DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        TabLayout tabs = disclaimer.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Disclaimer", tabs.getTabAt(0).getText().toString());
        assertEquals("Privacy Policy", tabs.getTabAt(1).getText().toString());
        ViewPager pager = disclaimer.findViewById(R.id.viewPager);
        // The first page shows the disclaimer; selecting tab 1 moves the pager to item 1 and shows
        // the privacy policy text.
        assertTrue(pageText(disclaimer).startsWith("The official website"));
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pageText(disclaimer).startsWith("We at Greenfield Valley Academy"));
    }

    @Test
    public void notificationScreenOpens() {
        // The screen must still be open after setup and have exactly one root view in its content
        // area.
        GotNotificationActivity screen = Robolectric.buildActivity(GotNotificationActivity.class).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }

    /** Staff login, the dashboard's "Internal usage" tile, the internal login: the dashboard with the internal tiles. */
    private static DashboardActivity internalDashboard(String staffId, String password) {
        // The internal login screen arrives with the staff id filled in but needs the password
        // typed again before its login button.
        DashboardActivity dashboard = loginWithPassword(staffId, password);
        tapTile(dashboard, "Internal usage");
        LoginStaffInternal login = next(LoginStaffInternal.class);
        assertEquals(staffId, ((TextView) login.findViewById(R.id.input_phone_number)).getText().toString());
        type(login, R.id.input_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return next(DashboardActivity.class);
    }

    /** The device has its SD card in, and its media store takes the paths the app (targetSdk 23, legacy storage) gives it. */
    private static void deviceStorage() {
        // Marks external storage as mounted and installs LegacyMediaStore under the MediaStore
        // authority, so inserts the app makes there return Uris.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new LegacyMediaStore());
    }

    /** The device's media store as an app with legacy storage (targetSdk 23) has it: it takes the "_data" path that Robolectric's scoped FakeMediaProvider refuses. */
    public static class LegacyMediaStore extends ContentProvider {
        /**
         * Counts the inserts on this provider instance; the first insert gets id 1, the second id
         * 2, and so on.
         */
        private long rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored: the values are dropped and only a Uri with the next id is
            // returned.
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Queries return no cursor, and deletes and updates report no rows changed.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Teacher 2002: internal dashboard, "Assignments": the class list (5 A first). */
    private static RecyclerView assignmentClasses() {
        // Teacher 2002's Assignments tile lists classes in StaffActivity; the list is laid out so
        // its children exist for the callers.
        DashboardActivity internal = internalDashboard("2002", "teach123");
        tapTile(internal, "Assignments");
        RecyclerView classes = next(StaffActivity.class).findViewById(R.id.list);
        waitFor(() -> classes.getAdapter() != null);
        layout(classes);
        return classes;
    }

    /** The add icon of 5 A: the editor, once it has its subject and teacher lists. */
    private static AddAssignamentActivity openEditor(RecyclerView classes) {
        // Child 0 is taken as 5 A, which the editor's standard and division extras confirm.
        classes.getChildAt(0).findViewById(R.id.linearLayoutAddUser).performClick();
        AddAssignamentActivity editor = next(AddAssignamentActivity.class);
        assertEquals("5", editor.getIntent().getStringExtra("standard"));
        assertEquals("A", editor.getIntent().getStringExtra("division"));
        Spinner subjects = editor.findViewById(R.id.searchableSpinnerLocation), teachers = editor.findViewById(R.id.searchableSpinnerTeacher);
        // Both spinner adapters arrive from requests, so a caller can choose a subject or rely on
        // the teacher only after this wait.
        waitFor(() -> subjects.getAdapter() != null && teachers.getAdapter() != null);
        return editor;
    }

    /** Staff's view icon of 5 A: the class's assignments with its drafts first; tapping the draft opens it in the preview. */
    private static AddAssignmentPreviewActivity openDraft(RecyclerView classes, String name) {
        // Each call starts a new AssignmentActivity; the named row must be on screen, since row()
        // only sees laid-out children.
        classes.getChildAt(0).findViewById(R.id.linearLayoutViewUser).performClick();
        RecyclerView assignments = next(AssignmentActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> assignments.getAdapter() != null);
        View row = row(assignments, name);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_Draft).getVisibility());
        row.findViewById(R.id.expand_button).performClick();
        // The expand button reveals the child item, whose tap opens the draft in the preview with
        // Delete shown.
        row.findViewById(R.id.linearLayoutChildItem).performClick();
        AddAssignmentPreviewActivity preview = next(AddAssignmentPreviewActivity.class);
        assertEquals(name, text(preview, R.id.tvAssignmentName));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.btnDelete).getVisibility());
        return preview;
    }

    /** The attachment line of the assignment or circular row with this name. */
    private static View document(RecyclerView list, String name) {
        // The first child of the row's document container is the line showing the file name and
        // the download state.
        return ((ViewGroup) row(list, name).findViewById(R.id.linearLayoutDocument)).getChildAt(0);
    }

    private static View row(RecyclerView list, String name) {
        // Matches the name against the titles of laid-out rows only; a name not on screen gives
        // index -1, and getChildAt then returns null.
        return list.getChildAt(texts(list, R.id.tv_assignmentName).indexOf(name));
    }

    /** After the download the row is bound again and offers "Click to open" instead of the download icon. */
    private static boolean downloaded(View document) {
        // Polling needs both conditions: the view visible and its label exactly Click to open.
        TextView open = document.findViewById(R.id.tvClickToOpen);
        return open.getVisibility() == View.VISIBLE && open.getText().toString().equals("Click to open");
    }

    /** Picks a subject the way the user does: tap the spinner, tap the subject in its list. */
    private static void chooseSubject(AddAssignamentActivity editor, String subject) {
        // The subject spinner sits inside a layout that must already be visible.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutSubjectSpinner).getVisibility());
        Spinner subjects = editor.findViewById(R.id.searchableSpinnerLocation);
        // The searchable spinner opens an AlertDialog list on click; the index clicked is the
        // subject's position in the adapter, the last match winning and -1 if none.
        subjects.performClick();
        int index = -1;
        for (int i = 0; i < subjects.getAdapter().getCount(); i++) if (subject.equals(subjects.getAdapter().getItem(i))) index = i;
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        // The choice must then show as the spinner's own selected item.
        assertEquals(subject, subjects.getSelectedItem());
    }

    /** Taps an item of the latest (support) list dialog. */
    private static void chooseItem(String item) {
        // Items are compared by toString, and the click passes the position as both position and
        // id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no item matched, failing the test with the missing label.
        throw new AssertionError("no item " + item);
    }

    /** Hands the result a finished activity set back to the activity that started it for a result. */
    private static void returnResult(Activity caller, Activity started) {
        // The result is read only from a finished activity, so that is checked first.
        assertTrue(started.isFinishing());
        // The started activity's own intent lets the shadow match it to the request code the
        // caller used; the result code and data are those the started activity set.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        // Idling runs any work the caller posted while handling the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap on the row at this adapter position (RecyclerTouchListener reads MotionEvents). */
    private static void tap(RecyclerView list, int position) {
        // Layout first so the row for this adapter position has a view; findViewByPosition gives
        // null for a position that is not laid out.
        layout(list);
        tap(list, list.getLayoutManager().findViewByPosition(position));
    }

    private static List<String> tabItems(String tab) {
        List<String> names = new ArrayList<>();
        // The list is keyed by tab title and reflects the current search filter; names come back
        // in the list's order.
        for (Item item : ComposeMessageSelectionActivity.hashmapsentCategories.get(tab)) names.add(item.getName());
        return names;
    }

    /** The admin's recipient tabs for a composed message. */
    private static ComposeMessageSelectionActivity recipients(String message) {
        // Admin 2001 opens compose from StaffActivity's toolbar, types the message and goes next;
        // the wait ends once all four recipient tabs exist.
        tapTile(internalDashboard("2001", "admin123"), "Message Center");
        next(StaffActivity.class).findViewById(R.id.toolbar_ComposeNewMessage).performClick();
        ComposeMessageActivity compose = next(ComposeMessageActivity.class);
        type(compose, R.id.etComposeMessage, message);
        compose.findViewById(R.id.btnNext).performClick();
        ComposeMessageSelectionActivity selection = next(ComposeMessageSelectionActivity.class);
        waitFor(() -> ((TabLayout) selection.findViewById(R.id.tabs)).getTabCount() == 4);
        return selection;
    }

    /** The text of view `id` in each row on screen. */
    private static List<String> texts(RecyclerView list, int id) {
        // Layout first so the children match the adapter; a list that is not visible yields an
        // empty result, which is how the no-results state reads.
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The text of the page the pager shows (the fragment FragmentPagerAdapter marks visible). */
    private static String pageText(AppCompatActivity activity) {
        // R.id.text is the text view inside the page fragment that is currently shown.
        return ((TextView) shownPage(activity).findViewById(R.id.text)).getText().toString();
    }

    private static View shownPage(AppCompatActivity activity) {
        // The fragment manager can hold neighbouring pages too, so the visibility hint decides
        // rather than list order; the first page with it is returned and none fails the test.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) return page.getView();
        }
        throw new AssertionError("no page shown");
    }

    private static View withText(View root, String text) {
        // Depth-first search from root for the first view whose text is exactly this; null when
        // nothing in the tree matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

}
