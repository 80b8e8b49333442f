/*
 * Shows Project records with name, localized state label and icon, and sector name, reusing rows
 * through a ViewHolder. Only review, publish and draft states show a label and icon; any other
 * state hides both. setData keeps the given list by reference and clearData swaps in an empty one,
 * each followed by a redraw.
 */
package com.ia.developmentcheck.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.language.StringSorter;

import dorvolia.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * list adapter for offline projects
 * 
 */
public class OfflineProjectListAdapter extends BaseAdapter {
	protected Context context;
	protected LayoutInflater layoutInflater;
	protected List<Project> projects;
	String[] sectors;

	/**
	 * Leaves every field null; getView needs the context and inflater that only the other
	 * constructors set.
	 */
	public OfflineProjectListAdapter() {

	}

	public OfflineProjectListAdapter(Context context) {
		this.context = context;
		this.projects = new ArrayList<Project>();
		this.layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		sectors = context.getResources().getStringArray(
				R.array.projectSector);
	}

	public OfflineProjectListAdapter(Context context,
			List<Project> projects) {
		this.context = context;
		this.projects = projects;
		this.layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		sectors = context.getResources().getStringArray(
				R.array.projectSector);
	}

	public void setData(List<Project> projects) {
		this.projects = projects;
		notifyDataSetChanged();
	}

	public void clearData() {
		this.projects = new ArrayList<Project>();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return projects.size();
	}

	@Override
	public Project getItem(int position) {
		return projects.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the records' own ids rather than positions.
		return projects.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.project_list_item,
					parent, false);
			vh.title = (TextView) convertView.findViewById(R.id.projectTitle);
			vh.sector = (TextView) convertView.findViewById(R.id.projectSector);
			vh.indicator = (ImageView) convertView.findViewById(R.id.indicator);
			vh.state = (TextView) convertView.findViewById(R.id.projectState);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		String state = projects.get(position).getCurrentState();
		vh.state
				.setText(StringSorter.getProjectState(context, state));
		// Reset to visible on each bind because a recycled row may still have them gone from an
		// unknown state.
		vh.state.setVisibility(View.VISIBLE);
		vh.indicator.setVisibility(View.VISIBLE);
		if (state.equalsIgnoreCase("review")) {
			vh.indicator.setBackgroundResource(R.drawable.ic_review);
		} else if (state.equalsIgnoreCase("publish")) {
			vh.indicator.setBackgroundResource(R.drawable.ic_published);
		} else if (state.equalsIgnoreCase("draft")) {
			vh.indicator.setBackgroundResource(R.drawable.ic_draft);
		} else {
			// GONE rather than INVISIBLE, so the hidden label and icon take no space in the row.
			vh.state.setVisibility(View.GONE);
			vh.indicator.setVisibility(View.GONE);
		}
		vh.title.setText(projects.get(position).getName());
		// The sector's position from StringSorter must fall inside the projectSector array, or
		// indexing throws ArrayIndexOutOfBoundsException.
		vh.sector.setText(sectors[StringSorter
				.getProjectSectorPos(projects.get(position).getSector())]);
		return convertView;
	}

	class ViewHolder {
		TextView title, state;
		TextView sector;
		ImageView indicator;
	}
}
