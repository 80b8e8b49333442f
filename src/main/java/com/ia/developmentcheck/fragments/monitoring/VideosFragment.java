/*
 * Lets the user attach one video to the monitoring record being edited in AddMonitoring: record it
 * with the camera, pick it from a chooser, play it, or remove it. The Monitoring and Video objects
 * come from the host activity in onActivityCreated and are changed in place, so the other pages
 * see the edits. After a capture or a pick, the path goes into the Video, DatabaseHelper.addVideo
 * saves it, and the returned row id is stored on the Monitoring. A capture writes its target URI
 * to Preferences before launch, and onActivityResult reads it back from there. populate and
 * showButtons switch between the add buttons and the thumbnail area.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ia.developmentcheck.AddMonitoring;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.custom.views.CustomLocaleRelativeLayout;
import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.utils.MyConstants;
import com.ia.developmentcheck.utils.Preferences;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import dorvolia.Monitoring;
import dorvolia.Video;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class VideosFragment extends Fragment implements View.OnClickListener {

	/**
	 * Set in onAttach from the host activity, so that activity must implement this listener or the
	 * cast throws.
	 */
	FragmentInterfaces.PageChangeCommandListener commandListener;

	@InjectView(R.id.takeVideo)
	TextView takeVideo;
	@InjectView(R.id.chooseVideo)
	TextView chooseVideo;
	@InjectView(R.id.removeVideo)
	TextView removeVideo;
	@InjectView(R.id.videoLayout)
	CustomLocaleLinearLayout videoLayout;
	@InjectView(R.id.divider)
	CustomLocaleRelativeLayout divider;
	@InjectView(R.id.videoBitmap)
	ImageView videoBitmap;
	@InjectView(R.id.prev)
	TextView prev;
	@InjectView(R.id.next)
	TextView next;

	Uri videoUri;
	Monitoring monitoring;
	Video video;
	Preferences pref;

	/**
	 * These two codes let onActivityResult tell a camera result from a chooser result. Any other
	 * code still reaches populate when the result is OK.
	 */
	private static final int REQUEST_CODE_TAKE_VIDEO= 3001;
	private static final int REQUEST_CODE_CHOOSE_VIDEO= 3002;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		commandListener = (FragmentInterfaces.PageChangeCommandListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.fragment_monitoring_videos, container,
				false);
		ButterKnife.inject(this, view);
		return view;
	}

	/**
	 * This runs after onCreateView, so the injected views exist. populate needs the activity to
	 * return a non-null Video here.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		pref = new Preferences(getActivity());

		prev.setOnClickListener(this);
		next.setOnClickListener(this);
		removeVideo.setOnClickListener(this);
		chooseVideo.setOnClickListener(this);
		takeVideo.setOnClickListener(this);
		videoLayout.setOnClickListener(this);

		monitoring = ((AddMonitoring)getActivity()).getMonitoring();
		video = ((AddMonitoring)getActivity()).getVideo();
		populate();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result changes nothing and skips populate.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_TAKE_VIDEO) {
				// Uses the URI that takeVideo saved in Preferences, not the field, because the
				// field was only set in this fragment instance.
				videoUri = Uri.parse(pref.getCurrentUri());
				// The thumbnail is built from the plain file path. ThumbnailUtils returns null if
				// the file can't be decoded, which leaves the image empty.
				Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoUri.getPath().toString(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
				videoBitmap.setImageBitmap(bitmap);

				//Adding to DB
				video.setPath(videoUri.getPath());
				video.setSynced(false);
				// The new row id links the saved video to the monitoring record.
				long rowId = DatabaseHelper.addVideo(getActivity(), video);
				monitoring.setVideoId(rowId);
			} else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {
				// The chooser returned no data, so an alert is shown and the video stays
				// unchanged.
				if (data == null) {
					Crouton.makeText(getActivity(), getResources().getString(
							R.string.videoerror1), Style.ALERT).show();
				} else {
					videoUri = data.getData();
					// The thumbnail and the upload need a filesystem path, so the content URI is
					// resolved through MediaStore first.
					String pathofvideo = getPath(videoUri);
					video.setPath(pathofvideo);
					video.setSynced(false);
					long rowId = DatabaseHelper.addVideo(getActivity(), video);
					monitoring.setVideoId(rowId);
					showButtons(false);
					Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(pathofvideo, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
					videoBitmap.setImageBitmap(bitmap);
				}
			}
			// For a capture, this call hides the add buttons; the chosen-video branch already did
			// that itself.
			populate();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.prev:
				commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_PICTURES, MyConstants.Monitoring.REV_FRAGMENT_POS_PICTURES);
				break;
			case R.id.next:
				commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_SUBMIT, MyConstants.Monitoring.REV_FRAGMENT_POS_SUBMIT);
				break;
			case R.id.takeVideo:
				takeVideo();
				break;
			case R.id.chooseVideo:
				Intent mediaChooser = new Intent(Intent.ACTION_GET_CONTENT);
				mediaChooser.setType("video/*");
				// 30 × 1048576 = 31,457,280 bytes, a 30 MiB limit asked of the chooser.
				mediaChooser.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 30*1048576);
				startActivityForResult(mediaChooser, REQUEST_CODE_CHOOSE_VIDEO);
				break;
			case R.id.videoLayout:
				// This area is visible only when populate found a path, so the record's video has
				// one here.
				Uri uri = Uri.parse(monitoring.getVideo().getPath());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setDataAndType(Uri.parse("file://" + uri), "video/*");
				startActivity(intent);
				break;

			case R.id.removeVideo:
				// The dialog can't be dismissed by back or outside touch, so only Yes or No closes
				// it. No does nothing.
				new AlertDialog.Builder(getActivity())
						.setMessage(getResources().getString(R.string.deletevideo))
						.setCancelable(false)
						.setPositiveButton(
								getResources().getString(R.string.dialog_yes),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										DatabaseHelper.deleteVideo(getActivity(), video);
										((AddMonitoring)getActivity()).setVideo(null);
										// Re-reads the activity's video after clearing it, so this
										// fragment's field matches what the activity holds.
										video = ((AddMonitoring)getActivity()).getVideo();
										showButtons(true);
									}
								})
						.setNegativeButton(
								getResources().getString(R.string.dialog_no),
								null).show();
				break;
		}
	}

	/**
	 * A non-null path shows the thumbnail area. Otherwise the take and choose buttons come back.
	 */
	private void populate(){
		if (video.getPath()!=null){
			showButtons(false);
			Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
			videoBitmap.setImageBitmap(bitmap);
		}else{
			showButtons(true);
		}
	}

	/**
	 * true shows take, choose and the divider and hides the video area; false does the reverse.
	 */
	private void showButtons(boolean show){
		if (!show){
			takeVideo.setVisibility(View.GONE);
			chooseVideo.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			videoLayout.setVisibility(View.VISIBLE);
		}else{
			takeVideo.setVisibility(View.VISIBLE);
			chooseVideo.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			videoLayout.setVisibility(View.GONE);
		}
	}

	private void takeVideo() {
		Calendar cal = Calendar.getInstance();
		// Files go under a DevelopmentCheck folder at the external storage root, which is created
		// on first use.
		File directory = new File(
				Environment.getExternalStorageDirectory(),
				"DevelopmentCheck");
		if (!directory.exists()) {
			directory.mkdirs();
			directory.setWritable(true);
		}

		// The name holds the current time in milliseconds, so each capture gets its own file name.
		File file = new File(directory,
				"DorvoLia_Video_" + cal.getTimeInMillis() + ".mp4");
		if (!file.exists()) {
			try {
				file.createNewFile();
				file.setWritable(true);
			} catch (IOException e) {
			}
		} else {
			file.delete();
			try {
				file.createNewFile();
			} catch (IOException e) {
			}
		}

		videoUri = Uri.fromFile(file);
		// Saved before launch so onActivityResult can rebuild the same URI.
		pref.setCurrentUri(videoUri.toString());
		Intent intent = new Intent(
				android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
		intent.putExtra(
				MediaStore.EXTRA_DURATION_LIMIT, 63);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
		startActivityForResult(intent, REQUEST_CODE_TAKE_VIDEO);
	}

	/**
	 * Returns the DATA column for a content URI. If the query returns no cursor, no row or no such
	 * column, it falls back to the URI path.
	 */
	private String getPath(Uri contentUri) {
		// The Images DATA constant names the shared MediaColumns column, which video rows also
		// carry.
		String[] proj = {MediaStore.Images.Media.DATA};
		Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
		if (cursor != null) {
			try {
				int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst() && column_index >= 0) {
					return cursor.getString(column_index);
				}
			} finally {
				// The finally block closes the cursor even when the found value is returned early.
				cursor.close();
			}
		}
		return contentUri.getPath();
	}

}
