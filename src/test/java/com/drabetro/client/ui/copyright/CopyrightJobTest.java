package com.drabetro.client.ui.copyright;

import static org.junit.Assert.assertEquals;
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
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        JobSupport.signIn(server, "13800000014");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void childClick(ImproveCopyrightInfoActivity a, int id) {
        View v = new View(a);
        v.setId(id);
        a.adapter.getOnItemChildClickListener().onItemChildClick(a.adapter, v, 0);
    }

    private static CopyrightManageFragment openList() throws Exception {
        CopyrightManageActivity m = Robolectric.buildActivity(CopyrightManageActivity.class).setup().get();
        CopyrightManageFragment f = (CopyrightManageFragment) m.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof CopyrightManageFragment).findFirst().get();
        AppTestSupport.waitUntil("copyright list", () -> f.adapter != null && f.adapter.getItemCount() > 0);
        return f;
    }

    @Test
    public void submitCopyrightInfoThenResubmitRetractAndDelete() throws Exception {
        BlogWorksEntity work = new BlogWorksEntity();
        work.postId = CreatorWorks.publishWork(server, "版权作品", null, true);
        work.title = "版权作品";
        ArrayList<BlogWorksEntity> works = new ArrayList<>();
        works.add(work);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ImproveCopyrightInfoActivity.class).putExtra("blogWorks", works);
        ImproveCopyrightInfoActivity a = Robolectric.buildActivity(ImproveCopyrightInfoActivity.class, intent).setup().get();
        a.findViewById(R.id.tvSubmitReview).performClick();
        assertEquals(a.getString(R.string.resource_name_cannot_be_empty),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString());

        childClick(a, R.id.llClassify);
        AppTestSupport.waitUntil("categories", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvSure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        childClick(a, R.id.llFixPrice);
        Intent priceIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        FixPriceActivity price = Robolectric.buildActivity(FixPriceActivity.class, priceIntent).setup().get();
        ((EditText) price.findViewById(R.id.tvPersonalPrice)).setText("88");
        price.findViewById(R.id.tvSave).performClick();
        shadowOf(a).receiveResult(priceIntent, Activity.RESULT_OK, shadowOf(price).getResultIntent());
        childClick(a, R.id.ivExclusive);
        a.findViewById(R.id.ivReadAgreement).performClick();
        a.findViewById(R.id.tvSubmitReview).performClick();
        AppTestSupport.waitUntil("submitted", a::isFinishing);

        CopyrightManageFragment list = openList();
        BlogWorksEntity row = list.adapter.getItem(0);
        assertEquals("新闻", row.categoryInfo);
        assertEquals(88.0, row.individualPrice, 0.001);
        assertEquals(1, row.isSole);

        // resubmit: the list opens the form on the work, which is sent again
        View resubmit = new View(list.getContext());
        resubmit.setId(R.id.tvResubmit);
        list.adapter.getOnItemChildClickListener().onItemChildClick(list.adapter, resubmit, 0);
        Intent edit = shadowOf(list.getActivity()).getNextStartedActivityForResult().intent;
        assertTrue(edit.getBooleanExtra("isEdit", false));
        ImproveCopyrightInfoActivity e = Robolectric.buildActivity(ImproveCopyrightInfoActivity.class, edit).setup().get();
        e.findViewById(R.id.ivReadAgreement).performClick();
        e.findViewById(R.id.tvSubmitReview).performClick();
        AppTestSupport.waitUntil("resubmitted", e::isFinishing);

        View retract = new View(list.getContext());
        retract.setId(R.id.tvOffShelf);
        list.adapter.getOnItemChildClickListener().onItemChildClick(list.adapter, retract, 0);
        AppTestSupport.waitUntil("retracted", () -> list.adapter.getItem(0).status == CopyrightManageAdapter.STATUS_RETRACTED);
        CopyrightManageFragment again = openList();
        assertEquals(CopyrightManageAdapter.STATUS_RETRACTED, again.adapter.getItem(0).status);

        View remove = new View(list.getContext());
        remove.setId(R.id.tvRemove);
        list.adapter.getOnItemChildClickListener().onItemChildClick(list.adapter, remove, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightBtn).performClick();
        AppTestSupport.waitUntil("deleted", () -> list.adapter.getItemCount() == 0);
    }
}
