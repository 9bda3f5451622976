/*
 * Holds four independent visibility flags for a page: a table that starts hidden and three feature
 * input modes, automatic, manual and upload, that all start shown. Setting one flag never changes
 * another.
 */
package de.telberix.rman.model;

public class VisibleModel {
	
	private boolean tableVisible = false;
	private boolean autoFeatures = true; 
	private boolean manualFeatures = true;
	private boolean uploadFeatures = true;
	public boolean isTableVisible() {
		return tableVisible;
	}
	public void setTableVisible(boolean tableVisible) {
		this.tableVisible = tableVisible;
	}
	public boolean isAutoFeatures() {
		return autoFeatures;
	}
	public void setAutoFeatures(boolean autoFeatures) {
		this.autoFeatures = autoFeatures;
	}
	public boolean isManualFeatures() {
		return manualFeatures;
	}
	public void setManualFeatures(boolean manualFeatures) {
		this.manualFeatures = manualFeatures;
	}
	public boolean isUploadFeatures() {
		return uploadFeatures;
	}
	public void setUploadFeatures(boolean uploadFeatures) {
		this.uploadFeatures = uploadFeatures;
	}

}
