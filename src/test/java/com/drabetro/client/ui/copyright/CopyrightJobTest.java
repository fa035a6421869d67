package com.drabetro.client.ui.copyright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.drabetro.client.data.model.BlogWorksEntity;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import testing.AppTestSupport;
import testing.JobSupport;
import testing.CreatorWorks;

@RunWith(RobolectricTestRunner.class)
public class CopyrightJobTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server instance.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        app.manager.ActivityManager2.getInstance().setMode(1); // as the launcher's splash screen sets it
        server = AppTestSupport.startBackend();
        // Sign-in happens before any screen is built, so every screen in the test loads as this
        // account.
        JobSupport.signIn(server, "13800000014");
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, since JUnit always calls @After methods.
        server.stop();
    }

    /**
     * Adapter child clicks are told apart by view id, so a bare View that carries only the target
     * id is enough; the listener is called directly with the position rather than through a
     * laid-out row.
     */
    private static void childClick(ImproveCopyrightInfoActivity a, int id, int position) {
        View v = new View(a);
        v.setId(id);
        a.adapter.getOnItemChildClickListener().onItemChildClick(a.adapter, v, position);
    }

    /** A category (the dialog's first) and a price of 88 for the work at position. */
    private static void fillIn(ImproveCopyrightInfoActivity a, int position) throws Exception {
        childClick(a, R.id.llClassify, position);
        // The wait needs the latest dialog to be showing and to already contain its confirm
        // button, so the click below never hits a missing view.
        AppTestSupport.waitUntil("categories", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tvSure) != null);
        // Confirming without touching the choices keeps the dialog's default, which the first test
        // expects back from the server as the row's category.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        childClick(a, R.id.llFixPrice, position);
        // Robolectric only records activities started for a result, so the price screen is built
        // by hand from the recorded intent.
        Intent priceIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        FixPriceActivity price = Robolectric.buildActivity(FixPriceActivity.class, priceIntent).setup().get();
        ((EditText) price.findViewById(R.id.tvPersonalPrice)).setText("88");
        price.findViewById(R.id.tvSave).performClick();
        // The price screen's result intent is delivered to the form as if it had finished
        // normally, which is how the price of 88 reaches the row at position.
        shadowOf(a).receiveResult(priceIntent, Activity.RESULT_OK, shadowOf(price).getResultIntent());
    }

    private static CopyrightManageFragment openList() throws Exception {
        // The list fragment is found by type rather than by index; the wait needs the adapter to
        // exist and hold at least one row, so callers can read item 0 at once.
        CopyrightManageActivity m = Robolectric.buildActivity(CopyrightManageActivity.class).setup().get();
        CopyrightManageFragment f = (CopyrightManageFragment) m.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof CopyrightManageFragment).findFirst().get();
        AppTestSupport.waitUntil("copyright list", () -> f.adapter != null && f.adapter.getItemCount() > 0);
        return f;
    }

    @Test
    public void submitCopyrightInfoThenResubmitRetractAndDelete() throws Exception {
        // Only postId and title are set; the form gets its works from the list passed in the
        // blogWorks extra.
        BlogWorksEntity work = new BlogWorksEntity();
        work.postId = CreatorWorks.publishWork(server, "版权作品", null, true);
        work.title = "版权作品";
        ArrayList<BlogWorksEntity> works = new ArrayList<>();
        works.add(work);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ImproveCopyrightInfoActivity.class).putExtra("blogWorks", works);
        ImproveCopyrightInfoActivity a = Robolectric.buildActivity(ImproveCopyrightInfoActivity.class, intent).setup().get();
        // Submitting before anything is filled in must show the resource-name error; the text is
        // read from textView inside the toast's own view.
        a.findViewById(R.id.tvSubmitReview).performClick();
        assertEquals(a.getString(R.string.resource_name_cannot_be_empty),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString());

        fillIn(a, 0);
        // Exclusivity is toggled on row 0, which the list later reports as isSole 1; the agreement
        // must be ticked before submitting.
        childClick(a, R.id.ivExclusive, 0);
        a.findViewById(R.id.ivReadAgreement).performClick();
        a.findViewById(R.id.tvSubmitReview).performClick();
        // The form finishing is the only sign of a successful submission that the test waits for.
        AppTestSupport.waitUntil("submitted", a::isFinishing);

        CopyrightManageFragment list = openList();
        BlogWorksEntity row = list.adapter.getItem(0);
        // These values come from a newly opened list, so they show what the server stored: the
        // dialog's default category, price 88 and sole 1.
        assertEquals("新闻", row.categoryInfo);
        assertEquals(88.0, row.individualPrice, 0.001);
        assertEquals(1, row.isSole);

        // resubmit: the list opens the form on the work, which is sent again
        View resubmit = new View(list.getContext());
        resubmit.setId(R.id.tvResubmit);
        list.adapter.getOnItemChildClickListener().onItemChildClick(list.adapter, resubmit, 0);
        Intent edit = shadowOf(list.getActivity()).getNextStartedActivityForResult().intent;
        // The list starts the form for a result with isEdit true, and that same intent builds the
        // edit form, which is resubmitted with only the agreement ticked.
        assertTrue(edit.getBooleanExtra("isEdit", false));
        ImproveCopyrightInfoActivity e = Robolectric.buildActivity(ImproveCopyrightInfoActivity.class, edit).setup().get();
        e.findViewById(R.id.ivReadAgreement).performClick();
        e.findViewById(R.id.tvSubmitReview).performClick();
        AppTestSupport.waitUntil("resubmitted", e::isFinishing);

        View retract = new View(list.getContext());
        retract.setId(R.id.tvOffShelf);
        list.adapter.getOnItemChildClickListener().onItemChildClick(list.adapter, retract, 0);
        // Retraction is checked on the row of the list still open, then again on a newly opened
        // list, so the status must be stored and not only changed on screen.
        AppTestSupport.waitUntil("retracted", () -> list.adapter.getItem(0).status == CopyrightManageAdapter.STATUS_RETRACTED);
        CopyrightManageFragment again = openList();
        assertEquals(CopyrightManageAdapter.STATUS_RETRACTED, again.adapter.getItem(0).status);

        View remove = new View(list.getContext());
        remove.setId(R.id.tvRemove);
        list.adapter.getOnItemChildClickListener().onItemChildClick(list.adapter, remove, 0);
        // Deleting asks for confirmation; the dialog's right button is clicked, and the original
        // list must then drop to zero rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightBtn).performClick();
        AppTestSupport.waitUntil("deleted", () -> list.adapter.getItemCount() == 0);
    }

    @Test
    public void worksChosenFromTheManageScreenAreSubmittedAndListed() throws Exception {
        // Two works are published so the storage picker has exactly two rows to select.
        CreatorWorks.publishWork(server, "入库作品一", null, true);
        CreatorWorks.publishWork(server, "入库作品二", null, true);
        CopyrightManageActivity manage = Robolectric.buildActivity(CopyrightManageActivity.class).setup().get();
        manage.findViewById(R.id.tvCopyright).performClick();
        // The picker is started for a result; its intent is kept so the picker's result can be
        // delivered back to the manage screen at the end.
        Intent open = shadowOf(manage).getNextStartedActivityForResult().intent;
        CopyrightStorageActivity storage = Robolectric.buildActivity(CopyrightStorageActivity.class, open).setup().get();
        // Rows are clicked as child views of the RecyclerView, so the wait is on two laid-out
        // children, not on the adapter count.
        AppTestSupport.waitUntil("published works", () -> storage.binding.recyclerView.getChildCount() == 2);
        storage.binding.recyclerView.getChildAt(0).performClick();
        storage.binding.recyclerView.getChildAt(1).performClick();
        assertEquals(storage.getString(R.string.copyright_select_sum, 2), storage.binding.tvSelectSum.getText().toString());

        storage.binding.llImproveCopyrightInfo.performClick();
        Intent improve = shadowOf(storage).getNextStartedActivityForResult().intent;
        // The default of true makes the check fail when the extra is absent, so the form must be
        // told explicitly that this is not an edit.
        assertFalse(improve.getBooleanExtra("isEdit", true));
        ImproveCopyrightInfoActivity a = Robolectric.buildActivity(ImproveCopyrightInfoActivity.class, improve).setup().get();
        fillIn(a, 0);
        fillIn(a, 1);
        a.findViewById(R.id.ivReadAgreement).performClick();
        a.findViewById(R.id.tvSubmitReview).performClick();
        AppTestSupport.waitUntil("submitted", a::isFinishing);
        // Results are handed back in reverse order of opening: form to picker, which must then
        // finish, then picker to manage screen.
        shadowOf(storage).receiveResult(improve, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertTrue(storage.isFinishing());

        shadowOf(manage).receiveResult(open, Activity.RESULT_OK, shadowOf(storage).getResultIntent());
        CopyrightManageFragment list = (CopyrightManageFragment) manage.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof CopyrightManageFragment).findFirst().get();
        // The manage screen's list must show both new works after the picker's result, without
        // being reopened.
        AppTestSupport.waitUntil("listed", () -> list.adapter.getItemCount() == 2);
    }
}
