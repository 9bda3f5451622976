/*
 * Result holder for the correlation, the residuals and fitted values as arrays, and the images as
 * byte arrays in a java.util.ArrayList that starts out empty.
 */
package de.telberix.rman.ws;

import java.util.ArrayList;

public class ReturnDataModel {

	private double corr;
	private double[] residuen;
	private double[] prognose;
	ArrayList<byte[]> pictures = new ArrayList<byte[]>();

	public double getCorr() {
		return corr;
	}

	public void setCorr(double corr) {
		this.corr = corr;
	}

	public ArrayList<byte[]> getPictures() {
		return pictures;
	}

	public void setPictures(ArrayList<byte[]> pictures) {
		this.pictures = pictures;
	}

	public double[] getResiduen() {
		return residuen;
	}

	public void setResiduen(double[] residuen) {
		this.residuen = new double[residuen.length];
		// Keeps the caller's own array, not a copy; a null argument throws NullPointerException
		// when the length is read above.
		this.residuen = residuen;
	}

	public double[] getPrognose() {
		return prognose;
	}

	public void setPrognose(double[] prognose) {
		this.prognose = new double[prognose.length];
		this.prognose = prognose;
	}

}
