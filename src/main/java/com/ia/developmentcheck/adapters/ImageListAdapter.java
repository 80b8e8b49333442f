/*
 * Shows pictures in a grid, each cell holding a thumbnail decoded from the picture's file path and
 * a delete button. Thumbnails are decoded at a quarter of the file's width and height and rotated
 * by the file's EXIF orientation. Confirming the delete dialog removes the record through
 * DatabaseHelper, then from the list, then redraws the grid. The list is held by reference, so
 * removals here also change the list the caller passed in.
 */
package com.ia.developmentcheck.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.database.DatabaseHelper;

import dorvolia.Picture;

import java.io.IOException;
import java.util.List;

public class ImageListAdapter extends BaseAdapter {
	Context context;
	List<Picture> pictures;

	public ImageListAdapter(Context context, List<Picture> pictures) {
		this.context = context;
		this.pictures = pictures;
	}
	@Override
	public int getCount() {
		return pictures.size();
	}

	@Override
	public Object getItem(int pos) {
		return pictures.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pictures.get(pos).getId();
	}

	@Override
	public View getView(final int pos, View view, ViewGroup parent) {

		if(view==null){
			// The context must be an Activity here, or this cast throws ClassCastException.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			view = inflater.inflate(R.layout.image_gridview_item, parent, false);
		}
		ImageView picture = (ImageView)view.findViewById(R.id.picture);
		ImageView delete = (ImageView)view.findViewById(R.id.delete);

		// If the file cannot be decoded, getImageBitmap throws NullPointerException and the
		// thumbnail stays null, which also clears any image left in a recycled cell.
		Bitmap thumbnail = null;
		try{
			 thumbnail = getImageBitmap(pictures.get(pos).getPath());

		}catch(NullPointerException e){}
		picture.setImageBitmap(thumbnail);
		// A new listener is set on every bind, so a recycled cell deletes the row it now shows,
		// captured through the final pos.
		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(context)
		        .setMessage(context.getResources().getString(R.string.deletepicture))
		        .setCancelable(false)
		        .setPositiveButton(context.getResources().getString(R.string.dialog_yes), new DialogInterface.OnClickListener() {

		        	@Override
		        	public void onClick(DialogInterface dialog, int id) {
		        		deleteImage(pos);

		            }
		        })
		        .setNegativeButton(context.getResources().getString(R.string.dialog_no), null)
		        .show();

			}
		});
		return view;
	}
	
	/**
	 * The record is looked up by position, so the database delete must run before the list removal
	 * while the element is still there.
	 */
	private void deleteImage(int position){
		DatabaseHelper.deletePicture(context,pictures.get(position));	
		pictures.remove(pictures.get(position));
		notifyDataSetChanged();
	}
	

	 /**
	  * Reads only the dimensions first, then decodes for real. A side over 300 pixels sets
	  * inSampleSize to the larger of height/180 and width/180 in integer division, so Math.round
	  * changes nothing; a 4000-wide, 3000-high image gives max(16, 22) = 22. Images no larger than
	  * 300 on both sides keep the default sample size.
	  */
	 public static Bitmap decodeWithBounds(String srcImg) {
	        BitmapFactory.Options opt = new BitmapFactory.Options();
	        opt.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(srcImg, opt);

	        // Raw height and width of image
	        if (opt.outHeight > 300 ||opt. outWidth > 300) {

	            opt.inSampleSize = Math.max(Math.round(opt.outHeight / 180),
	                    Math.round(opt.outWidth / 180));
	        }

	        // Decode bitmap with inSampleSize set
	        opt.inJustDecodeBounds = false;
	        return BitmapFactory.decodeFile(srcImg, opt);
	 }
	    
	    /**
	     * Always decodes with inSampleSize 4, so a 4000x3000 file comes out near 1000x750, then
	     * copies it through the orientation matrix with filtering on. When decodeFile returns
	     * null, decoded.getWidth() throws the NullPointerException that getView catches.
	     */
	    public static Bitmap getImageBitmap(String path)throws NullPointerException{
			Bitmap decoded = null;
			
			BitmapFactory.Options options=new BitmapFactory.Options();
			options.inSampleSize = 4;
						decoded = BitmapFactory.decodeFile(path,options);
						Matrix mat = adjustOrientation(path);
				
						return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), mat, true);
						
	}
	
	
	/**
	 * A missing orientation reads as -1, and only the 90, 180 and 270 values add a rotation;
	 * flips, other values and unreadable files all return the identity matrix.
	 */
	public static Matrix adjustOrientation(String path){
		Matrix matrix = new Matrix();
		ExifInterface exif;
		try {
			exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
			if(orientation!=ExifInterface.ORIENTATION_NORMAL){
				if(orientation==ExifInterface.ORIENTATION_ROTATE_90){
					matrix.postRotate(90);
				}
				else if(orientation==ExifInterface.ORIENTATION_ROTATE_180){

                     matrix.postRotate(180);
                }
				else if(orientation==ExifInterface.ORIENTATION_ROTATE_270){

                     matrix.postRotate(270);
                }

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return matrix;
		
	}
}
