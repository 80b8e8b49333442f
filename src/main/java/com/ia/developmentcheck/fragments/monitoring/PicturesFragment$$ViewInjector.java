/*
 * Binds the five view fields of PicturesFragment to views in an inflated layout, and clears them
 * again. inject fills each field and reset nulls each one.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;

public class PicturesFragment$$ViewInjector {
  /**
   * Each view is looked up by id and cast to its field's type. findRequiredView fails with the
   * quoted field description when the id is absent from source.
   */
  public static void inject(ButterKnife.Finder finder, final PicturesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.takePicture, "field 'takePicture'");
    target.takePicture = (TextView) view;
    view = finder.findRequiredView(source, R.id.choosePicture, "field 'choosePicture'");
    target.choosePicture = (TextView) view;
    view = finder.findRequiredView(source, R.id.gridViewImageList, "field 'gridViewImageList'");
    target.gridViewImageList = (GridView) view;
    view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
    target.prev = (TextView) view;
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (TextView) view;
  }

  /**
   * Drops the view references so the fragment no longer holds the old view tree.
   */
  public static void reset(PicturesFragment target) {
    target.takePicture = null;
    target.choosePicture = null;
    target.gridViewImageList = null;
    target.prev = null;
    target.next = null;
  }
}
