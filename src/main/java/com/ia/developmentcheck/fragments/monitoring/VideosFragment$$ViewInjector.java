/*
 * Binds the eight views of the video screen into the package-private fields of VideosFragment and
 * later clears them. inject looks up each id in the given source through the ButterKnife Finder
 * and casts the result to the field's declared type, and reset sets the same eight fields back to
 * null. inject has to run before the fragment touches any of these fields.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.custom.views.CustomLocaleRelativeLayout;

public class VideosFragment$$ViewInjector {

  /**
   * The quoted field name is handed to the Finder for its report on a required view that is
   * missing. Each cast must match the view class declared in the layout for its id.
   */
  public static void inject(ButterKnife.Finder finder,
      VideosFragment target, Object source) {
          View view;
      view = finder.findRequiredView(source, R.id.takeVideo, "field 'takeVideo'");
      target.takeVideo = (TextView) view;
      view = finder.findRequiredView(source, R.id.chooseVideo, "field 'chooseVideo'");
      target.chooseVideo = (TextView) view;
      view = finder.findRequiredView(source, R.id.removeVideo, "field 'removeVideo'");
      target.removeVideo = (TextView) view;
      view = finder.findRequiredView(source, R.id.videoLayout, "field 'videoLayout'");
      target.videoLayout = (CustomLocaleLinearLayout) view;
      view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
      target.divider = (CustomLocaleRelativeLayout) view;
      view = finder.findRequiredView(source, R.id.videoBitmap, "field 'videoBitmap'");
      target.videoBitmap = (ImageView) view;
      view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
      target.prev = (TextView) view;
      view = finder.findRequiredView(source, R.id.next, "field 'next'");
      target.next = (TextView) view;
  }

  /**
   * Drops every view reference set by inject, leaving only the fragment's non-view state.
   */
  public static void reset(VideosFragment target) {
      target.takeVideo = null;
      target.chooseVideo = null;
      target.removeVideo = null;
      target.videoLayout = null;
      target.divider = null;
      target.videoBitmap = null;
      target.prev = null;
      target.next = null;
  }
}
