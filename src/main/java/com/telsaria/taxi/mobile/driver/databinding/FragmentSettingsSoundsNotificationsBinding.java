/*
 * Binds the sound notifications settings screen's layout to a holder of typed view references.
 * inflate creates the view tree and passes it to bind, which runs 46 lookups in a fixed order and
 * stops at the first one that returns null, turning that id into a NullPointerException message.
 * Most settings rows are checked as four views: image, layout, title and value. The holder keeps
 * only the layout and value of each row, plus the enable-sounds check box and the toolbar. The
 * constructor takes its 24 arguments by position, so the argument list in bind and the parameter
 * list must stay in the same order.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsCheckBox;
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsSoundsNotificationsBinding implements ViewBinding {
  /**
   * The top view passed to bind, cast to RelativeLayout; getRoot returns it so a caller can attach
   * the whole screen.
   */
  public final RelativeLayout rootLayout;

  /**
   * Each Layout field pairs with the Value field that follows it to form one settings row. bind
   * verifies the row's image and title but does not keep them.
   */
  public final RelativeLayout applicationUpdatesLayout;

  public final TextView applicationUpdatesValue;

  public final RelativeLayout asDirectedTimeIsOverLayout;

  public final TextView asDirectedTimeIsOverValue;

  public final RelativeLayout automaticStatusLayout;

  public final TextView automaticStatusValue;

  public final RelativeLayout driverChatLayout;

  public final TextView driverChatValue;

  public final RelativeLayout driverNewsLayout;

  public final TextView driverNewsValue;

  public final RelativeLayout dropIn5Layout;

  public final TextView dropIn5Value;

  public final SettingsCheckBox enableSoundsCheckBox;

  public final RelativeLayout firstTurnInTheRankLayout;

  public final TextView firstTurnInTheRankValue;

  public final RelativeLayout jobStatusChangingLayout;

  public final TextView jobStatusChangingValue;

  /**
   * The new-job row is the only row whose layout has no field. bind still requires that layout,
   * along with the row's image and title, to exist.
   */
  public final TextView newJobReceivedValue;

  public final RelativeLayout otherRankEventsLayout;

  public final TextView otherRankEventsValue;

  public final RelativeLayout otherSoundsLayout;

  public final TextView otherSoundsValue;

  public final SettingsToolbarView toolbarView;

  /**
   * Assigns each parameter to the field of the same name with no checks. The non-null guarantee
   * comes from bind, which is the path inflate uses.
   */
  public FragmentSettingsSoundsNotificationsBinding(RelativeLayout rootLayout,
      RelativeLayout applicationUpdatesLayout, TextView applicationUpdatesValue,
      RelativeLayout asDirectedTimeIsOverLayout,
      TextView asDirectedTimeIsOverValue, RelativeLayout automaticStatusLayout,
      TextView automaticStatusValue, RelativeLayout driverChatLayout,
      TextView driverChatValue, RelativeLayout driverNewsLayout,
      TextView driverNewsValue, RelativeLayout dropIn5Layout,
      TextView dropIn5Value, SettingsCheckBox enableSoundsCheckBox,
      RelativeLayout firstTurnInTheRankLayout,
      TextView firstTurnInTheRankValue, RelativeLayout jobStatusChangingLayout,
      TextView jobStatusChangingValue, TextView newJobReceivedValue,
      RelativeLayout otherRankEventsLayout, TextView otherRankEventsValue,
      RelativeLayout otherSoundsLayout, TextView otherSoundsValue,
      SettingsToolbarView toolbarView) {
    this.rootLayout = rootLayout;
    this.applicationUpdatesLayout = applicationUpdatesLayout;
    this.applicationUpdatesValue = applicationUpdatesValue;
    this.asDirectedTimeIsOverLayout = asDirectedTimeIsOverLayout;
    this.asDirectedTimeIsOverValue = asDirectedTimeIsOverValue;
    this.automaticStatusLayout = automaticStatusLayout;
    this.automaticStatusValue = automaticStatusValue;
    this.driverChatLayout = driverChatLayout;
    this.driverChatValue = driverChatValue;
    this.driverNewsLayout = driverNewsLayout;
    this.driverNewsValue = driverNewsValue;
    this.dropIn5Layout = dropIn5Layout;
    this.dropIn5Value = dropIn5Value;
    this.enableSoundsCheckBox = enableSoundsCheckBox;
    this.firstTurnInTheRankLayout = firstTurnInTheRankLayout;
    this.firstTurnInTheRankValue = firstTurnInTheRankValue;
    this.jobStatusChangingLayout = jobStatusChangingLayout;
    this.jobStatusChangingValue = jobStatusChangingValue;
    this.newJobReceivedValue = newJobReceivedValue;
    this.otherRankEventsLayout = otherRankEventsLayout;
    this.otherRankEventsValue = otherRankEventsValue;
    this.otherSoundsLayout = otherSoundsLayout;
    this.otherSoundsValue = otherSoundsValue;
    this.toolbarView = toolbarView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static FragmentSettingsSoundsNotificationsBinding inflate(
      LayoutInflater inflater) {
    // A null parent with attachToRoot false yields the layout's top view with no parent, which
    // bind then wraps; placing it on screen is left to the caller.
    return bind(inflater.inflate(R.layout.fragment__settings_sounds_notifications, null, false));
  }

  /**
   * Needs rootView to be the RelativeLayout at the top of this layout, because the lookups search
   * beneath it. If a child's type differs from the declared local, a ClassCastException is thrown
   * at the assignment, before the null check runs.
   */
  public static FragmentSettingsSoundsNotificationsBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Start of the first row. Image, layout, title and value are looked up in that order, and
      // the same four-step pattern repeats for every row below. Ids are taken in alphabetical
      // order of their names.
      id = R.id.applicationUpdatesImage;
      AppCompatImageView applicationUpdatesImage = ViewBindings.findChildViewById(rootView, id);
      if (applicationUpdatesImage == null) {
        break missingId;
      }

      id = R.id.applicationUpdatesLayout;
      RelativeLayout applicationUpdatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicationUpdatesLayout == null) {
        break missingId;
      }

      id = R.id.applicationUpdatesTitle;
      TextView applicationUpdatesTitle = ViewBindings.findChildViewById(rootView, id);
      // Titles, like images, are only checked for presence. Removing one from the layout makes
      // bind throw, even though the binding never exposes it.
      if (applicationUpdatesTitle == null) {
        break missingId;
      }

      id = R.id.applicationUpdatesValue;
      TextView applicationUpdatesValue = ViewBindings.findChildViewById(rootView, id);
      if (applicationUpdatesValue == null) {
        break missingId;
      }

      id = R.id.asDirectedTimeIsOverImage;
      AppCompatImageView asDirectedTimeIsOverImage = ViewBindings.findChildViewById(rootView, id);
      if (asDirectedTimeIsOverImage == null) {
        break missingId;
      }

      id = R.id.asDirectedTimeIsOverLayout;
      RelativeLayout asDirectedTimeIsOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (asDirectedTimeIsOverLayout == null) {
        break missingId;
      }

      id = R.id.asDirectedTimeIsOverTitle;
      TextView asDirectedTimeIsOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (asDirectedTimeIsOverTitle == null) {
        break missingId;
      }

      id = R.id.asDirectedTimeIsOverValue;
      TextView asDirectedTimeIsOverValue = ViewBindings.findChildViewById(rootView, id);
      if (asDirectedTimeIsOverValue == null) {
        break missingId;
      }

      id = R.id.automaticStatusImage;
      AppCompatImageView automaticStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (automaticStatusImage == null) {
        break missingId;
      }

      id = R.id.automaticStatusLayout;
      RelativeLayout automaticStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (automaticStatusLayout == null) {
        break missingId;
      }

      id = R.id.automaticStatusTitle;
      TextView automaticStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (automaticStatusTitle == null) {
        break missingId;
      }

      id = R.id.automaticStatusValue;
      TextView automaticStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (automaticStatusValue == null) {
        break missingId;
      }

      id = R.id.driverChatImage;
      AppCompatImageView driverChatImage = ViewBindings.findChildViewById(rootView, id);
      if (driverChatImage == null) {
        break missingId;
      }

      id = R.id.driverChatLayout;
      RelativeLayout driverChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverChatLayout == null) {
        break missingId;
      }

      id = R.id.driverChatTitle;
      TextView driverChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverChatTitle == null) {
        break missingId;
      }

      id = R.id.driverChatValue;
      TextView driverChatValue = ViewBindings.findChildViewById(rootView, id);
      if (driverChatValue == null) {
        break missingId;
      }

      id = R.id.driverNewsImage;
      AppCompatImageView driverNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (driverNewsImage == null) {
        break missingId;
      }

      id = R.id.driverNewsLayout;
      RelativeLayout driverNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverNewsLayout == null) {
        break missingId;
      }

      id = R.id.driverNewsTitle;
      TextView driverNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverNewsTitle == null) {
        break missingId;
      }

      id = R.id.driverNewsValue;
      TextView driverNewsValue = ViewBindings.findChildViewById(rootView, id);
      if (driverNewsValue == null) {
        break missingId;
      }

      id = R.id.dropIn5Image;
      AppCompatImageView dropIn5Image = ViewBindings.findChildViewById(rootView, id);
      if (dropIn5Image == null) {
        break missingId;
      }

      id = R.id.dropIn5Layout;
      RelativeLayout dropIn5Layout = ViewBindings.findChildViewById(rootView, id);
      if (dropIn5Layout == null) {
        break missingId;
      }

      id = R.id.dropIn5Title;
      TextView dropIn5Title = ViewBindings.findChildViewById(rootView, id);
      if (dropIn5Title == null) {
        break missingId;
      }

      id = R.id.dropIn5Value;
      TextView dropIn5Value = ViewBindings.findChildViewById(rootView, id);
      if (dropIn5Value == null) {
        break missingId;
      }

      // The check box is not part of a four-view row. It falls alphabetically between the dropIn5
      // and firstTurnInTheRank rows, so its id is the 25th one looked up.
      id = R.id.enableSoundsCheckBox;
      SettingsCheckBox enableSoundsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableSoundsCheckBox == null) {
        break missingId;
      }

      id = R.id.firstTurnInTheRankImage;
      AppCompatImageView firstTurnInTheRankImage = ViewBindings.findChildViewById(rootView, id);
      if (firstTurnInTheRankImage == null) {
        break missingId;
      }

      id = R.id.firstTurnInTheRankLayout;
      RelativeLayout firstTurnInTheRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTurnInTheRankLayout == null) {
        break missingId;
      }

      id = R.id.firstTurnInTheRankTitle;
      TextView firstTurnInTheRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTurnInTheRankTitle == null) {
        break missingId;
      }

      id = R.id.firstTurnInTheRankValue;
      TextView firstTurnInTheRankValue = ViewBindings.findChildViewById(rootView, id);
      if (firstTurnInTheRankValue == null) {
        break missingId;
      }

      id = R.id.jobStatusChangingImage;
      AppCompatImageView jobStatusChangingImage = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusChangingImage == null) {
        break missingId;
      }

      id = R.id.jobStatusChangingLayout;
      RelativeLayout jobStatusChangingLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusChangingLayout == null) {
        break missingId;
      }

      id = R.id.jobStatusChangingTitle;
      TextView jobStatusChangingTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusChangingTitle == null) {
        break missingId;
      }

      id = R.id.jobStatusChangingValue;
      TextView jobStatusChangingValue = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusChangingValue == null) {
        break missingId;
      }

      id = R.id.newJobReceivedImage;
      AppCompatImageView newJobReceivedImage = ViewBindings.findChildViewById(rootView, id);
      if (newJobReceivedImage == null) {
        break missingId;
      }

      // Found and null-checked like the other row layouts, but not passed to the constructor, so a
      // caller cannot reach it through the binding.
      id = R.id.newJobReceivedLayout;
      RelativeLayout newJobReceivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (newJobReceivedLayout == null) {
        break missingId;
      }

      id = R.id.newJobReceivedTitle;
      TextView newJobReceivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (newJobReceivedTitle == null) {
        break missingId;
      }

      id = R.id.newJobReceivedValue;
      TextView newJobReceivedValue = ViewBindings.findChildViewById(rootView, id);
      if (newJobReceivedValue == null) {
        break missingId;
      }

      id = R.id.otherRankEventsImage;
      AppCompatImageView otherRankEventsImage = ViewBindings.findChildViewById(rootView, id);
      if (otherRankEventsImage == null) {
        break missingId;
      }

      id = R.id.otherRankEventsLayout;
      RelativeLayout otherRankEventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherRankEventsLayout == null) {
        break missingId;
      }

      id = R.id.otherRankEventsTitle;
      TextView otherRankEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherRankEventsTitle == null) {
        break missingId;
      }

      id = R.id.otherRankEventsValue;
      TextView otherRankEventsValue = ViewBindings.findChildViewById(rootView, id);
      if (otherRankEventsValue == null) {
        break missingId;
      }

      id = R.id.otherSoundsImage;
      AppCompatImageView otherSoundsImage = ViewBindings.findChildViewById(rootView, id);
      if (otherSoundsImage == null) {
        break missingId;
      }

      id = R.id.otherSoundsLayout;
      RelativeLayout otherSoundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherSoundsLayout == null) {
        break missingId;
      }

      id = R.id.otherSoundsTitle;
      TextView otherSoundsTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherSoundsTitle == null) {
        break missingId;
      }

      id = R.id.otherSoundsValue;
      TextView otherSoundsValue = ViewBindings.findChildViewById(rootView, id);
      if (otherSoundsValue == null) {
        break missingId;
      }

      // The toolbar is the 46th and last lookup. Reaching the return below means every earlier id
      // resolved.
      id = R.id.toolbarView;
      SettingsToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The arguments come in lookup order, which matches the constructor's parameter order. Many
      // neighbouring arguments share a type (RelativeLayout or TextView), so swapping two of them
      // still compiles and quietly binds the wrong view to a field.
      return new FragmentSettingsSoundsNotificationsBinding((RelativeLayout) rootView,
          applicationUpdatesLayout, applicationUpdatesValue, asDirectedTimeIsOverLayout,
          asDirectedTimeIsOverValue, automaticStatusLayout, automaticStatusValue, driverChatLayout,
          driverChatValue, driverNewsLayout, driverNewsValue, dropIn5Layout, dropIn5Value,
          enableSoundsCheckBox, firstTurnInTheRankLayout, firstTurnInTheRankValue,
          jobStatusChangingLayout, jobStatusChangingValue, newJobReceivedValue, otherRankEventsLayout,
          otherRankEventsValue, otherSoundsLayout, otherSoundsValue, toolbarView);
    }
    // Only a break out of the block reaches this line, so id names the first view that was absent.
    // For example, if dropIn5Title is missing, 22 lookups have passed, id is R.id.dropIn5Title,
    // and getResourceName yields a name of the form package:id/dropIn5Title, which ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
