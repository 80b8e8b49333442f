/*
 * Shows ProjectData rows with title, localized state text and state icon, sector name, a checked
 * box for projects whose id is in downloadedProjectIds, and a highlight for selected rows.
 * Selection is stored by row position in a SparseBooleanArray, and every change calls
 * notifyDataSetChanged so the list redraws. setData and clearData leave selections untouched, so
 * after new data a selected position marks whatever row now sits there unless removeSelection is
 * called.
 */
package com.ia.developmentcheck.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.api.responseData.ProjectData;
import com.ia.developmentcheck.custom.views.CustomLocaleRelativeLayout;
import com.ia.developmentcheck.language.StringSorter;

import java.util.ArrayList;
import java.util.List;

/**
 * list adapter for live projects
 *
 */
public class LiveProjectListAdapter extends BaseAdapter {
	protected Context context;
	protected LayoutInflater layoutInflater;
	protected List<ProjectData> projects;
	protected List<Long> downloadedProjectIds;
	/**
	 * Holds only selected positions, each mapped to true; deselecting deletes the key, so size()
	 * equals the number of selected rows.
	 */
	private SparseBooleanArray selectedItemsIds;
	/**
	 * Display names indexed by the position StringSorter.getProjectSectorPos returns for a sector.
	 */
	String[] sectors;

	public LiveProjectListAdapter(Context context,List<Long> downloadedProjectIds){
		this.context = context;
		this.projects = new ArrayList<ProjectData>();
		this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.downloadedProjectIds = downloadedProjectIds;
		this.selectedItemsIds = new SparseBooleanArray();
		sectors = context.getResources().getStringArray(R.array.projectSector);
	}
	public LiveProjectListAdapter(Context context,List<ProjectData> projects,List<Long> downloadedProjectIds){
		this.context = context;
		this.projects = projects;
		this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.downloadedProjectIds = downloadedProjectIds;
		this.selectedItemsIds = new SparseBooleanArray();
		sectors = context.getResources().getStringArray(R.array.projectSector);
	}

	public void setData(List<ProjectData> projects){
		this.projects = projects;
		notifyDataSetChanged();
	}
	
	public void clearData(){
		this.projects = new ArrayList<ProjectData>();
		notifyDataSetChanged();
	}
	/**
	 * An absent key reads as false, so the first toggle of position 3 selects it and the second
	 * deletes it again; returns the new state.
	 */
	public boolean toggleSelection(int position){
		boolean selected = !selectedItemsIds.get(position);
		selectView(position, selected);
		return selected;
	}
	/**
	 * Replaces the array instead of clearing it, so an array obtained earlier from getSelectedIds
	 * keeps its old entries.
	 */
	public void removeSelection(){
		selectedItemsIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}
	public void selectView(int position, boolean value){
		if(value){
			selectedItemsIds.put(position, value);
		}else{
			selectedItemsIds.delete(position);
		}
		notifyDataSetChanged();
	}
	public int getSelectedCount(){
		return selectedItemsIds.size();
	}
	/**
	 * Returns the adapter's own array, not a copy, so changes made by the caller alter what
	 * getView highlights.
	 */
	public SparseBooleanArray getSelectedIds(){
		return selectedItemsIds;
	}
	public List<Long> getDownloadedProjectIds(){
		return downloadedProjectIds;
	}

	@Override
	public int getCount() {
		return projects.size();
	}
	@Override
	public ProjectData getItem(int position) {
		return projects.get(position);
	}
	@Override
	public long getItemId(int position) {
		return projects.get(position).getProjectId();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.live_project_list_item, parent, false);
			vh.projectTitle = (TextView) convertView.findViewById(R.id.projectTitle);
			vh.projectSector = (TextView) convertView.findViewById(R.id.projectSector);
			vh.downloadStatus = (CheckBox)convertView.findViewById(R.id.downloadStatus);
			vh.indicator = (ImageView)convertView.findViewById(R.id.indicator);
			vh.projectState = (TextView)convertView.findViewById(R.id.projectState);
			vh.container = (CustomLocaleRelativeLayout) convertView.findViewById(R.id.container);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		String state  = projects.get(position).getCurrentState();
		vh.projectState.setText(StringSorter.getProjectState(context, state));
		// Compared ignoring case; any state other than review or publish, including unknown ones,
		// gets the draft icon.
		if(state.equalsIgnoreCase("review")){
			vh.indicator.setBackgroundResource(R.drawable.ic_review);
		}else if(state.equalsIgnoreCase("publish")){
			vh.indicator.setBackgroundResource(R.drawable.ic_published);
		}else{
			vh.indicator.setBackgroundResource(R.drawable.ic_draft);
		}
		vh.projectTitle.setText(projects.get(position).getTitle());
		vh.projectSector.setText(sectors[StringSorter.getProjectSectorPos(projects.get(position).getSector())]);
        // Both checked state and visibility are set in each branch because a recycled row keeps
        // the previous row's values; INVISIBLE still keeps the box's space so rows stay aligned.
        if (downloadedProjectIds.contains(projects.get(position).getProjectId())){
			vh.downloadStatus.setChecked(true);
			vh.downloadStatus.setVisibility(View.VISIBLE);
        }else{
        	vh.downloadStatus.setChecked(false);
        	vh.downloadStatus.setVisibility(View.INVISIBLE);
        }
        // Selected rows get a fixed translucent color; the other branch restores the normal
        // drawable so a recycled row loses an old highlight.
        if (selectedItemsIds.get(position)) {  
           vh.container.setBackgroundColor(0x9934B5E4);
        }else{
        	vh.container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selected_list_item_layout));
        }

		return convertView;
	}
	
	class ViewHolder {
		TextView projectTitle, projectState;
		TextView projectSector;
		ImageView indicator;
		CustomLocaleRelativeLayout container;
		CheckBox downloadStatus;
	}
}
