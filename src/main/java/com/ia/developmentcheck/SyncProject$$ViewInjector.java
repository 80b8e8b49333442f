/*
 * Binds the views of a SyncProject screen to its fields and clears them again. inject looks up
 * each view by id in the source through the ButterKnife finder and casts it to the field's type.
 * The quoted string names the field in the finder's failure message. reset nulls the same ten
 * fields. A view field added to SyncProject needs a lookup here and a matching null in reset.
 */
package com.ia.developmentcheck;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.custom.views.CustomLocaleTextView;

public class SyncProject$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing one of these ids makes the finder fail instead
   * of leaving a field null. Each cast assumes the layout declares that id with the field's widget
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final SyncProject target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textSynced, "field 'textSynced'");
    target.textSynced = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textUnSynced, "field 'textUnSynced'");
    target.textUnSynced = (ImageView) view;
    view = finder.findRequiredView(source, R.id.pictureSynced, "field 'pictureSynced'");
    target.pictureSynced = (ImageView) view;
    view = finder.findRequiredView(source, R.id.pictureUnSynced, "field 'pictureUnSynced'");
    target.pictureUnSynced = (ImageView) view;
    view = finder.findRequiredView(source, R.id.videoSynced, "field 'videoSynced'");
    target.videoSynced = (ImageView) view;
    view = finder.findRequiredView(source, R.id.videoUnSynced, "field 'videoUnSynced'");
    target.videoUnSynced = (ImageView) view;
    view = finder.findRequiredView(source,
        R.id.video,
        "field 'videoLayout'");
    target.videoLayout = (CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source,
        R.id.picture,
        "field 'pictureLayout'");
    target.pictureLayout = (CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source,
        R.id.listOfImage,
        "field 'listOfImage'");
    target.listOfImage = (CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source,
        R.id.goBack,
        "field 'goBack'");
    target.goBack = (CustomLocaleTextView) view;
  }

  /**
   * Clears exactly the fields that inject sets and nothing else on the target.
   */
  public static void reset(SyncProject target) {
    target.textSynced = null;
    target.textUnSynced = null;
    target.pictureSynced = null;
    target.pictureUnSynced = null;
    target.videoSynced = null;
    target.videoUnSynced = null;
    target.videoLayout = null;
    target.pictureLayout = null;
    target.listOfImage = null;
    target.goBack = null;
  }
}
