/*
 * Lets the user attach pictures to a monitoring entry, either taken with the camera or picked from
 * the gallery, and move to the neighbouring pages. onActivityCreated fetches the monitoring and
 * its picture list from the AddMonitoring host and draws the grid. Clicks start camera or picker
 * activities. onActivityResult turns the returned image into a Picture, stores it through
 * DatabaseHelper, appends it to the list and redraws. The camera path depends on takePicture
 * saving the target URI in Preferences before onActivityResult reads it back.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ia.developmentcheck.AddMonitoring;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.adapters.ImageListAdapter;
import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.utils.MyConstants;
import com.ia.developmentcheck.utils.Preferences;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import dorvolia.Monitoring;
import dorvolia.Picture;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class PicturesFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach from the host activity; the prev and next buttons use it to ask for a page
     * change.
     */
    FragmentInterfaces.PageChangeCommandListener commandListener;

    /**
     * These codes tell the two returns apart in onActivityResult; any other code with RESULT_OK
     * only triggers a redraw.
     */
    private final static int REQUEST_CODE_TAKE_IMAGE = 2003;
    private final static int REQUEST_CODE_BROWSE_IMAGE = 2004;

    @InjectView(R.id.takePicture)
    TextView takePicture;

    @InjectView(R.id.choosePicture)
    TextView choosePicture;

    @InjectView(R.id.gridViewImageList)
    GridView gridViewImageList;

    @InjectView(R.id.prev)
    TextView prev;

    @InjectView(R.id.next)
    TextView next;

    /**
     * Holds the last camera target; onActivityResult overwrites it from Preferences instead of
     * relying on this value.
     */
    Uri capturedImageUri = null;
    Preferences pref;

    Monitoring monitoring;

    /**
     * Shown in the grid by populate; each new picture is appended here after it is stored.
     */
    List<Picture> pictures;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must implement PageChangeCommandListener, or this cast throws
        // ClassCastException on attach.
        commandListener = (FragmentInterfaces.PageChangeCommandListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoring_pictures, container, false);

        // Fills the @InjectView fields, which onActivityCreated then uses because it runs after
        // this method.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        pref = new Preferences(getActivity());

        takePicture.setOnClickListener(this);
        choosePicture.setOnClickListener(this);
        prev.setOnClickListener(this);
        next.setOnClickListener(this);

        // The host must be an AddMonitoring, and pictures must be non-null before populate calls
        // size on it.
        monitoring = ((AddMonitoring) getActivity()).getMonitoring();

        pictures = ((AddMonitoring) getActivity()).getPictures();

        populate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();

        // A cancelled or failed capture or pick changes nothing and does not redraw.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TAKE_IMAGE) {
                // The URI is read back from Preferences, where takePicture wrote it, so it is
                // still available if the fragment was recreated while the camera app ran.
                capturedImageUri = Uri.parse(pref.getCurrentUri());
                if (capturedImageUri != null) {
                    Picture picture = new Picture();
                    // For a file URI this is the absolute file path, ending for example in
                    // DevelopmentCheck/DorvoLia_Image_1400000000000.jpg.
                    picture.setPath(capturedImageUri.getPath().toString());
                    // Every new picture starts unsynced, and gallery picks below do the same.
                    picture.setSynced(false);

                    DatabaseHelper.addPicture(getActivity(), picture);
                    pictures.add(picture);
                } else {
                    Crouton.makeText(activity, getResources().getString(R.string.imageerror1), Style.ALERT).show();
                }
            } else if (requestCode == REQUEST_CODE_BROWSE_IMAGE) {
                if (data == null) {
                    Crouton.makeText(activity, getResources().getString(R.string.imageerror2), Style.ALERT).show();
                } else {
                    // getPath turns this content URI into a file path through MediaStore, or falls
                    // back to the URI's own path.
                    Uri selectedImageUri = data.getData();

                    // Get the path from the Uri
                    String pathOfImage = getPath(selectedImageUri);

                    Picture picture = new Picture();
                    picture.setPath(pathOfImage);
                    picture.setSynced(false);

                    DatabaseHelper.addPicture(getActivity(), picture);
                    pictures.add(picture);
                }
            }

            // Runs after either request code so the grid shows the newly added picture.
            populate();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.takePicture:
                takePicture();
                break;
            case R.id.prev:
                // Each button sends a pair of position constants to the host, which does the page
                // switch.
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_ADDITIONAL, MyConstants.Monitoring.REV_FRAGMENT_POS_ADDITIONAL);
                break;
            case R.id.next:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_VIDEO, MyConstants.Monitoring.REV_FRAGMENT_POS_VIDEO);
                break;
            case R.id.choosePicture:
                // Below KitKat a chooser over ACTION_GET_CONTENT is used; from KitKat on,
                // ACTION_PICK on the external images collection is used. Both return under
                // REQUEST_CODE_BROWSE_IMAGE, so onActivityResult treats them alike.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_BROWSE_IMAGE);
                } else {

                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_CODE_BROWSE_IMAGE);
                }
                break;
        }
    }

    public void takePicture() {
        Calendar cal = Calendar.getInstance();
        // Captures go to a DevelopmentCheck folder at the root of external storage, which is
        // created on first use.
        File imageFolder = new File(Environment.getExternalStorageDirectory(), "DevelopmentCheck");
        if (!imageFolder.exists()) {
            imageFolder.mkdirs();
            imageFolder.setWritable(true);
        }

        // The millisecond timestamp makes names unique per capture, for example
        // DorvoLia_Image_1400000000000.jpg. A clash is handled by deleting and recreating the
        // file.
        File file = new File(imageFolder, "DorvoLia_Image_" + cal.getTimeInMillis() + ".jpg");
        if (!file.exists()) {
            try {
                file.createNewFile();
                file.setWritable(true);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The camera writes the full image to this file through EXTRA_OUTPUT, which is why
        // onActivityResult ignores the returned intent for captures.
        capturedImageUri = Uri.fromFile(file);

        // Saved before the camera starts so that onActivityResult can find the file.
        pref.setCurrentUri(capturedImageUri.toString());

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
        startActivityForResult(cameraIntent, REQUEST_CODE_TAKE_IMAGE);
    }

    private void populate() {
        // Child views are cleared first; with an empty list no new adapter is set, so any adapter
        // set earlier stays.
        gridViewImageList.removeAllViewsInLayout();

        Log.e("size", pictures.size()+"");

        if (pictures.size() > 0) {
            try {
                // A fresh adapter over the whole list is built on every call, rather than updating
                // an existing one.
                ImageListAdapter imageAdapter = new ImageListAdapter(getActivity(),
                        pictures);
                gridViewImageList.setAdapter(imageAdapter);
            } catch (OutOfMemoryError e) {
            }
        }
    }

    /**
     * Resolves a content URI to a file path through the MediaStore DATA column. If the resolver
     * returns no cursor, no row or no such column, it falls back to the URI's own path.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        String path = null;
        if(cursor != null) {
            // Only the first row is read.
            try {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                path = cursor.moveToFirst() && column_index >= 0 ? cursor.getString(column_index) : uri.getPath();
            } finally {
                // Closing in finally releases the cursor even if reading the column throws.
                cursor.close();
            }
        }
        else {
            path = uri.getPath();
        }
        return path;
    }
}
