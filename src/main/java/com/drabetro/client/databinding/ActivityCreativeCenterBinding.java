/*
 * Binds the views of the activity_creative_center layout to typed fields so callers can reach each
 * child without repeated lookups. An instance comes from inflate, which builds the view tree from
 * the layout resource and passes its root to bind, or from bind called directly on a tree that
 * already exists. bind looks up all thirty-two required children by id in a fixed order and builds
 * the object only when every one is found. The first absent id ends in a NullPointerException that
 * names it. All fields are final, so a binding stays tied to the one tree it was made from.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.AutoRollView;
import com.drabetro.client.view.TitleView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * Implements ViewBinding, whose contract is getRoot; the public fields are the children that
 * callers read and modify directly.
 */
public final class ActivityCreativeCenterBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot; it is the same object
     * passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AutoRollView autoRollView;
    @NonNull
    public final FrameLayout flAnnouncement;
    @NonNull
    public final FrameLayout flModules;
    @NonNull
    public final ImageView ivDegreeIcon;
    @NonNull
    public final ImageView ivMedalIcon;
    @NonNull
    public final RoundedImageView ivUserAvatar;
    @NonNull
    public final LinearLayout llAnnouncement;
    @NonNull
    public final LinearLayout llStatistics;
    @NonNull
    public final RelativeLayout rlDegreeInfo;
    @NonNull
    public final RelativeLayout rlMedal;
    @NonNull
    public final RelativeLayout rlUserInfo;
    @NonNull
    public final RecyclerView rvComponent;
    @NonNull
    public final RecyclerView rvModules;
    /**
     * Its id comes from the uCrop library's R class rather than the app's R, unlike every other
     * field here.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvDegreeName;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvFansIncrease;
    @NonNull
    public final TextView tvFansIncreaseIcon;
    @NonNull
    public final TextView tvIncomeLabel;
    @NonNull
    public final TextView tvMedalName;
    @NonNull
    public final TextView tvMoreAnnouncementIcon;
    @NonNull
    public final TextView tvPlayIncrease;
    @NonNull
    public final TextView tvPlayTimes;
    @NonNull
    public final TextView tvPlayTimesIcon;
    @NonNull
    public final TextView tvRelease;
    @NonNull
    public final TextView tvSelectLabel;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvVisits;
    @NonNull
    public final TextView tvVisitsIncrease;
    @NonNull
    public final TextView tvVisitsIncreaseIcon;
    @NonNull
    public final TextView tvWorksLabel;

    private ActivityCreativeCenterBinding(@NonNull RelativeLayout rootView, @NonNull AutoRollView autoRollView, @NonNull FrameLayout flAnnouncement, @NonNull FrameLayout flModules, @NonNull ImageView ivDegreeIcon, @NonNull ImageView ivMedalIcon, @NonNull RoundedImageView ivUserAvatar, @NonNull LinearLayout llAnnouncement, @NonNull LinearLayout llStatistics, @NonNull RelativeLayout rlDegreeInfo, @NonNull RelativeLayout rlMedal, @NonNull RelativeLayout rlUserInfo, @NonNull RecyclerView rvComponent, @NonNull RecyclerView rvModules, @NonNull NestedScrollView scrollView, @NonNull TitleView titleView, @NonNull TextView tvDegreeName, @NonNull TextView tvFans, @NonNull TextView tvFansIncrease, @NonNull TextView tvFansIncreaseIcon, @NonNull TextView tvIncomeLabel, @NonNull TextView tvMedalName, @NonNull TextView tvMoreAnnouncementIcon, @NonNull TextView tvPlayIncrease, @NonNull TextView tvPlayTimes, @NonNull TextView tvPlayTimesIcon, @NonNull TextView tvRelease, @NonNull TextView tvSelectLabel, @NonNull TextView tvUserName, @NonNull TextView tvVisits, @NonNull TextView tvVisitsIncrease, @NonNull TextView tvVisitsIncreaseIcon, @NonNull TextView tvWorksLabel) {
        this.rootView = rootView;
        this.autoRollView = autoRollView;
        this.flAnnouncement = flAnnouncement;
        this.flModules = flModules;
        this.ivDegreeIcon = ivDegreeIcon;
        this.ivMedalIcon = ivMedalIcon;
        this.ivUserAvatar = ivUserAvatar;
        this.llAnnouncement = llAnnouncement;
        this.llStatistics = llStatistics;
        this.rlDegreeInfo = rlDegreeInfo;
        this.rlMedal = rlMedal;
        this.rlUserInfo = rlUserInfo;
        this.rvComponent = rvComponent;
        this.rvModules = rvModules;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.tvDegreeName = tvDegreeName;
        this.tvFans = tvFans;
        this.tvFansIncrease = tvFansIncrease;
        this.tvFansIncreaseIcon = tvFansIncreaseIcon;
        this.tvIncomeLabel = tvIncomeLabel;
        this.tvMedalName = tvMedalName;
        this.tvMoreAnnouncementIcon = tvMoreAnnouncementIcon;
        this.tvPlayIncrease = tvPlayIncrease;
        this.tvPlayTimes = tvPlayTimes;
        this.tvPlayTimesIcon = tvPlayTimesIcon;
        this.tvRelease = tvRelease;
        this.tvSelectLabel = tvSelectLabel;
        this.tvUserName = tvUserName;
        this.tvVisits = tvVisits;
        this.tvVisitsIncrease = tvVisitsIncrease;
        this.tvVisitsIncreaseIcon = tvVisitsIncreaseIcon;
        this.tvWorksLabel = tvWorksLabel;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreativeCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreativeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create LayoutParams from the root element's attributes.
        // attachToRoot stays false so that the returned view is the layout root itself rather than
        // parent, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_creative_center, parent, false);
        // A caller that passes true must also supply a parent, because addView on a null parent
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been attached, so if an id is missing, the exception comes
        // after root is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCreativeCenterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // id that failed.
        missingId: {
            // Lookups run in this sequence and stop at the first miss; if both tvFans and
            // tvWorksLabel were absent, only tvFans would be reported.
            id = R.id.autoRollView;
            AutoRollView autoRollView = rootView.findViewById(id);
            if (autoRollView == null) {
                break missingId;
            }

            id = R.id.flAnnouncement;
            FrameLayout flAnnouncement = rootView.findViewById(id);
            if (flAnnouncement == null) {
                break missingId;
            }

            id = R.id.flModules;
            FrameLayout flModules = rootView.findViewById(id);
            if (flModules == null) {
                break missingId;
            }

            id = R.id.ivDegreeIcon;
            ImageView ivDegreeIcon = rootView.findViewById(id);
            if (ivDegreeIcon == null) {
                break missingId;
            }

            id = R.id.ivMedalIcon;
            ImageView ivMedalIcon = rootView.findViewById(id);
            if (ivMedalIcon == null) {
                break missingId;
            }

            id = R.id.ivUserAvatar;
            RoundedImageView ivUserAvatar = rootView.findViewById(id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.llAnnouncement;
            LinearLayout llAnnouncement = rootView.findViewById(id);
            if (llAnnouncement == null) {
                break missingId;
            }

            id = R.id.llStatistics;
            LinearLayout llStatistics = rootView.findViewById(id);
            if (llStatistics == null) {
                break missingId;
            }

            id = R.id.rlDegreeInfo;
            RelativeLayout rlDegreeInfo = rootView.findViewById(id);
            if (rlDegreeInfo == null) {
                break missingId;
            }

            id = R.id.rlMedal;
            RelativeLayout rlMedal = rootView.findViewById(id);
            if (rlMedal == null) {
                break missingId;
            }

            id = R.id.rlUserInfo;
            RelativeLayout rlUserInfo = rootView.findViewById(id);
            if (rlUserInfo == null) {
                break missingId;
            }

            id = R.id.rvComponent;
            RecyclerView rvComponent = rootView.findViewById(id);
            if (rvComponent == null) {
                break missingId;
            }

            id = R.id.rvModules;
            RecyclerView rvModules = rootView.findViewById(id);
            if (rvModules == null) {
                break missingId;
            }

            // findViewById matches on the integer alone, so the view returned is whichever one in
            // this tree carries that value.
            id = com.yalantis.ucrop.R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // TitleView is an app view class; like the others it is found by id and only checked
            // for presence, not configured.
            id = R.id.titleView;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvDegreeName;
            TextView tvDegreeName = rootView.findViewById(id);
            if (tvDegreeName == null) {
                break missingId;
            }

            id = R.id.tvFans;
            TextView tvFans = rootView.findViewById(id);
            if (tvFans == null) {
                break missingId;
            }

            id = R.id.tvFansIncrease;
            TextView tvFansIncrease = rootView.findViewById(id);
            if (tvFansIncrease == null) {
                break missingId;
            }

            id = R.id.tvFansIncreaseIcon;
            TextView tvFansIncreaseIcon = rootView.findViewById(id);
            if (tvFansIncreaseIcon == null) {
                break missingId;
            }

            id = R.id.tvIncomeLabel;
            TextView tvIncomeLabel = rootView.findViewById(id);
            if (tvIncomeLabel == null) {
                break missingId;
            }

            id = R.id.tvMedalName;
            TextView tvMedalName = rootView.findViewById(id);
            if (tvMedalName == null) {
                break missingId;
            }

            id = R.id.tvMoreAnnouncementIcon;
            TextView tvMoreAnnouncementIcon = rootView.findViewById(id);
            if (tvMoreAnnouncementIcon == null) {
                break missingId;
            }

            id = R.id.tvPlayIncrease;
            TextView tvPlayIncrease = rootView.findViewById(id);
            if (tvPlayIncrease == null) {
                break missingId;
            }

            id = R.id.tvPlayTimes;
            TextView tvPlayTimes = rootView.findViewById(id);
            if (tvPlayTimes == null) {
                break missingId;
            }

            id = R.id.tvPlayTimesIcon;
            TextView tvPlayTimesIcon = rootView.findViewById(id);
            if (tvPlayTimesIcon == null) {
                break missingId;
            }

            id = R.id.tvRelease;
            TextView tvRelease = rootView.findViewById(id);
            if (tvRelease == null) {
                break missingId;
            }

            id = R.id.tvSelectLabel;
            TextView tvSelectLabel = rootView.findViewById(id);
            if (tvSelectLabel == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvVisits;
            TextView tvVisits = rootView.findViewById(id);
            if (tvVisits == null) {
                break missingId;
            }

            id = R.id.tvVisitsIncrease;
            TextView tvVisitsIncrease = rootView.findViewById(id);
            if (tvVisitsIncrease == null) {
                break missingId;
            }

            id = R.id.tvVisitsIncreaseIcon;
            TextView tvVisitsIncreaseIcon = rootView.findViewById(id);
            if (tvVisitsIncreaseIcon == null) {
                break missingId;
            }

            id = R.id.tvWorksLabel;
            TextView tvWorksLabel = rootView.findViewById(id);
            if (tvWorksLabel == null) {
                break missingId;
            }

            // Reached only when all lookups returned a view; the cast here is the only check on
            // the type of the root.
            return new ActivityCreativeCenterBinding((RelativeLayout) rootView, autoRollView,
                    flAnnouncement, flModules, ivDegreeIcon, ivMedalIcon, ivUserAvatar, llAnnouncement,
                    llStatistics, rlDegreeInfo, rlMedal, rlUserInfo, rvComponent, rvModules,
                    scrollView, titleView, tvDegreeName, tvFans, tvFansIncrease, tvFansIncreaseIcon,
                    tvIncomeLabel, tvMedalName, tvMoreAnnouncementIcon, tvPlayIncrease, tvPlayTimes,
                    tvPlayTimesIcon, tvRelease, tvSelectLabel, tvUserName, tvVisits, tvVisitsIncrease,
                    tvVisitsIncreaseIcon, tvWorksLabel);
        }
        // getResourceName gives the full name in package:type/entry form, so a missing tvFans
        // produces a message ending in id/tvFans.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, rather than returning null, means a layout that lacks a required view is
        // reported once, when the binding is made, instead of at some later use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
