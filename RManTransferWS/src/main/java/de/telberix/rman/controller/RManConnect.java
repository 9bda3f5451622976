/*
 * Session-scoped JSF bean. It collects x/y pairs into sendData from a CSV upload, manual entry or
 * random generation, and flips VisibleModel flags to choose which panels show. execute validates
 * the pair count and dispatches to one transport chosen by the send method.
 * executeDescriptivStatistic times the call, logs it and has userImage write the returned images
 * under IMG/<session id> in the web root. It also records their relative paths for the result
 * view. reset replaces every model but keeps the validator.
 */
package de.telberix.rman.controller;

import de.telberix.rman.model.ControllerModel;
import de.telberix.rman.model.DataPairs;
import de.telberix.rman.model.ReturnDataModel;
import de.telberix.rman.model.SendDataModel;
import de.telberix.rman.model.VisibleModel;
import de.telberix.rman.validator.Validator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.FileHandler;
import java.util.logging.Level;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

@ManagedBean
@SessionScoped
public class RManConnect {

	/**
	 * Models
	 */
	private SendDataModel sendData = new SendDataModel();
	private VisibleModel visibleModel = new VisibleModel();
	/**
	 * Stays null until the first execute or reset.
	 */
	private ReturnDataModel retData;
	private ControllerModel conrModel = new ControllerModel();
	private Validator validator = new Validator();
	
	/**
	 * Upload der Datei
	 * 
	 * @return "/index.xhtml"
	 */
	public String upload() {
		String fileName = conrModel.getFile().getFileName();
		// matches tests the whole name and is case-sensitive, so "data.csv" passes but "DATA.CSV"
		// and "data.csv.txt" do not.
		if (fileName.matches(".*csv")) {
			String[] split = null;
			String[] header = null;
			// Pair count before this file, used to roll back only this file's pairs.
			int anzahl = sendData.getDataPairs().size();
			try (InputStreamReader isr = new InputStreamReader(
						conrModel.getFile().getInputstream());
					BufferedReader data = new BufferedReader(isr)) {
				// For an empty file nothing is added and no message is posted.
				if (data.ready()) {
					String zeile = data.readLine();
					// The first line alone decides whether the file has at least two columns;
					// split treats the separator as a regular expression.
					if (zeile.split(conrModel.getSeperator()).length >= 2) {
						// With a header, the first two column names become the factor names and
						// any further columns are ignored.
						if (conrModel.getHeader()) {
							header = zeile.split(conrModel.getSeperator());
							sendData.setFactor1(header[0]);
							sendData.setFactor2(header[1]);
						} else {
							// Without a header, the first line is already a data pair.
							split = zeile.split(conrModel.getSeperator());
							sendData.getDataPairs().add(
									new DataPairs(Double.valueOf(split[0]), Double.valueOf(split[1])));
						}
						// A short line or a bad number stops parsing; the pairs of this file read so
						// far are removed from sendData again.
						while (data.ready()) {
							zeile = data.readLine();
							// An empty line gives Double.valueOf(""), a NumberFormatException, so
							// a blank last line discards the whole file.
							split = zeile.split(conrModel.getSeperator());
							sendData.getDataPairs().add(
									new DataPairs(Double.valueOf(split[0]), Double.valueOf(split[1])));
						}
						FacesMessage msg = new FacesMessage("Succesful",
								conrModel.getFile().getFileName()
										+ " is uploaded.");
						FacesContext.getCurrentInstance().addMessage(null, msg);
						// Hides the three input panels and shows the table.
						visibleModel.setAutoFeatures(false);
						visibleModel.setManualFeatures(false);
						visibleModel.setUploadFeatures(false);
						visibleModel.setTableVisible(true);
				        return "/index.xhtml";
					} else {
						FacesMessage msg =  new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", "Datei beinhaltet weniger wie zwei Merkmale!");
                    	FacesContext.getCurrentInstance().addMessage(null, msg);
					}
				}
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				// For example, with 5 pairs before the upload and 3 added before a bad line,
				// indices 5 to 7 are removed.
				sendData.getDataPairs().subList(anzahl, sendData.getDataPairs().size()).clear();
                FacesMessage nfeMsg =  new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", e.getMessage());
                FacesContext.getCurrentInstance().addMessage(null, nfeMsg);
			} catch (IOException e) {
				FacesMessage ioMsg =  new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", e.getMessage());
                FacesContext.getCurrentInstance().addMessage(null, ioMsg);
			}
		} else {
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", "Falsches Dateiformat");
            FacesContext.getCurrentInstance().addMessage(null, msg);
		}
		return "/index.xhtml";
	}

	/**
	 * Entscheidung, welches Modul benutzt wird
	 * 
	 * @return "/show.xhtml"
	 */
	public String execute() {
		// Nothing is sent unless the table holds 4 to 10000 pairs.
		try {
			validator.minMaxValuesTable(this);
		} catch (ValidatorException e) {
			FacesContext.getCurrentInstance().addMessage(null, e.getFacesMessage());
			return "/index.xhtml";
		}
		switch (conrModel.getSendMethod()) {
		// ejb
		case "ejb":
			executeDescriptivStatistic(new ExecuteEJB());
			// The view switches to the result page even when the call failed; the error appears as
			// a faces message there.
			return "/show.xhtml";
		// jbossws polling
		case "wsasyncpolling":
			executeDescriptivStatistic(new ExecuteWSPolling());
			return "/show.xhtml";
		// jbossws callback
		case "wsasynccallback":
			executeDescriptivStatistic(new ExecuteWSCallback());
			return "/show.xhtml";
		}
		// A send method matching no case falls back to the EJB transport.
		executeDescriptivStatistic(new ExecuteEJB());
		return "/show.xhtml";
	}

	/**
	 * deskriptive Statistik ausgeben
	 * 
	 * @param modulInterface
	 */
	public void executeDescriptivStatistic(ModulInterface modulInterface) {
		try {
			// A fresh model means a failed call leaves empty results rather than those of the
			// previous run.
			retData = new ReturnDataModel();
			// Clears the image paths of the previous run before userImage adds the new ones.
			if (!conrModel.getPfad().isEmpty()) {
				conrModel.getPfad().clear();
			}
			FileHandler fh = conrModel.getFh();
			conrModel.getLog().addHandler(fh);
			conrModel.getLog().setLevel(Level.ALL);
			// The measured time in milliseconds covers the transport call plus writing the images.
			long startTime = System.currentTimeMillis();
			retData = modulInterface.descriptiveStatistic(sendData);
			userImage();
			long endTime = System.currentTimeMillis();
			conrModel.setTime(endTime - startTime);
			conrModel.getLog().info(
					"Sende Methode: " + conrModel.getSendMethod()+ " Anzahl der Werte: "
							+ sendData.getDataPairs().size()
							+ "  benötigte Zeit: " + conrModel.getTime());
			fh.close();
		} catch (SecurityException e) {
			FacesMessage executeFailMsg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", e.getMessage());
            FacesContext.getCurrentInstance().addMessage(null, executeFailMsg);
		} catch (IOException e) {
			FacesMessage executeFailMsg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", e.getMessage());
            FacesContext.getCurrentInstance().addMessage(null, executeFailMsg);
		} catch (Exception e) {
			FacesMessage executeFailMsg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", e.getMessage());
            FacesContext.getCurrentInstance().addMessage(null, executeFailMsg);
		}
	}

	/**
	 * reset
	 * 
	 * @return "/index.xhtml"
	 */
	public String reset() {
		// The validator is kept; all data, settings and panel flags start over.
		sendData = new SendDataModel();
		retData = new ReturnDataModel();
		conrModel = new ControllerModel();
		visibleModel = new VisibleModel();
		return "/index.xhtml";
	}

	/**
	 * Bilder werden im Projekt gespeichert und die Pfade fuer die Ausgabe des
	 * Bildes abgelegt
	 * 
	 * @throws IOException
	 */
	public void userImage() throws IOException {
		ServletContext servletContext = (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();
		HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		// mkdirs creates IMG too if it does not exist yet.
		File verzeichnis = new File(servletContext.getRealPath("") + "/IMG/" + session.getId());
		if (verzeichnis.isDirectory()) {
			System.out.println("\nDas Verzeichnis \"" + session.getId()
					+ "\" existiert bereits.\n");
		} else {
			verzeichnis.mkdirs();
			System.out.println("\nIch habe das Verzeichnis \"" + session.getId()
					+ "\" erzeugt.\n");
		}
		// Picture i is written to test<i>.jpg, overwriting a file of the same index from an
		// earlier run.
		for (int i = 0; i < retData.getPictures().size(); i++) {
			File file = new File(servletContext.getRealPath("") + "/IMG/"+ session.getId() + "/test" + i + ".jpg");
			// The path is stored relative to the web root so the view can link the image.
			conrModel.getPfad().add("IMG/" + session.getId() + "/test" + i + ".jpg");
			// The stream closes after each file; a write failure propagates to
			// executeDescriptivStatistic.
			try (FileOutputStream fos = new FileOutputStream(file)) {
				fos.write(retData.getPictures().get(i));
			}
		}
	}

	/**
	 * Methode zum speichern der manuell eingegebenen Merkmalspaare
	 */
	public void save() {
		// Switches to the table view before appending the manually entered pair; duplicate pairs
		// are accepted.
		if (visibleModel.isAutoFeatures()) {
			visibleModel.setAutoFeatures(false);
		}
		if (!visibleModel.isTableVisible()) {
			visibleModel.setTableVisible(true);
		}
		if (visibleModel.isUploadFeatures()) {
			visibleModel.setUploadFeatures(false);
		}
		sendData.getDataPairs().add(
				new DataPairs(sendData.getX(), sendData.getY()));
	}

	/**
	 * generieren von Zufallswerten
	 */
	public void generateFeatures() {
		// Equal nonzero bounds are accepted; min = max = 2 gives 2 + r*0, so every pair is (2, 2).
		if (conrModel.getMinRange() == 0 && conrModel.getMaxRange() == 0
				|| conrModel.getMaxRange() < conrModel.getMinRange()) {
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", "Beide Bereichsangaben sind 0 oder oberer Bereich ist kleiner als der untere Bereich!");
            FacesContext.getCurrentInstance().addMessage(null, msg);
		} else {
			if (visibleModel.isManualFeatures()) {
				visibleModel.setManualFeatures(false);
			}
			if (visibleModel.isUploadFeatures()) {
				visibleModel.setUploadFeatures(false);
			}
			if (visibleModel.isAutoFeatures()) {
				visibleModel.setAutoFeatures(false);
			}
			// Each coordinate is drawn independently in [min, max); for example, min 10, max 20
			// and r = 0.25 give 12.5. A count of zero or less adds nothing, but the table is still
			// shown.
			for (int i = 0; i < conrModel.getAnzFeatures(); i++) {
				sendData.getDataPairs().add(
						new DataPairs(conrModel.getMinRange() + Math.random()
								* (conrModel.getMaxRange() - conrModel.getMinRange()),
							conrModel.getMinRange() + Math.random()
							* (conrModel.getMaxRange() - conrModel.getMinRange())));
			}
			if (!visibleModel.isTableVisible()) {
				visibleModel.setTableVisible(true);
			}
		}
	}

	/**
	 * Getter- und Settermethoden
	 */
	public ReturnDataModel getRetData() {
		return retData;
	}

	public void setRetData(ReturnDataModel retData) {
		this.retData = retData;
	}

	public SendDataModel getSendData() {
		return sendData;
	}

	public void setSendData(SendDataModel sendData) {
		this.sendData = sendData;
	}

	public VisibleModel getVisibleModel() {
		return visibleModel;
	}

	public void setVisibleModel(VisibleModel visibleModel) {
		this.visibleModel = visibleModel;
	}

	public ControllerModel getConrModel() {
		return conrModel;
	}

	public void setConrModel(ControllerModel conrModel) {
		this.conrModel = conrModel;
	}

	public Validator getValidator() {
		return validator;
	}

	public void setValidator(Validator validator) {
		this.validator = validator;
	}

}
