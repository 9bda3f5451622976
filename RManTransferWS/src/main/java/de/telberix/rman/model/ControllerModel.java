/*
 * Holds the form and session settings of a JSF page and creates a logging FileHandler on demand.
 * The settings are the path list, feature count (default 4), send method (default "ejb"), uploaded
 * file, separator (default ";"), header flag, a time value and an integer range (default -500 to
 * 500). getFh creates the log directory under JBOSS_HOME and opens an XML log file named from the
 * send method and the current time. It reports failures as faces messages instead of throwing, so
 * it needs an active FacesContext.
 */
package de.telberix.rman.model;

import de.telberix.rman.controller.RManConnect;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.FileHandler;
import java.util.logging.Logger;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.primefaces.model.UploadedFile;

public class ControllerModel {
	private ArrayList<String> pfad;
	private int anzFeatures = 4;
	private String sendMethod = "ejb";
	private UploadedFile file;
    private String seperator = ";";
    private Boolean header = false;

    /**
     * Static and named after RManConnect, so every instance shares the one Logger registered under
     * that class name.
     */
    private static Logger log = Logger.getLogger(RManConnect.class.getName());

	private long time = 0;
	
	/**
	 * Created at most once per instance; later getFh calls return the same handler.
	 */
	FileHandler fh = null;
	
	/**
	 * No check keeps minRange at or below maxRange; each setter accepts any int.
	 */
	private int minRange = -500;
	private int maxRange = 500;
	
	public ArrayList<String> getPfad() {
		if(pfad ==null){
			pfad = new ArrayList<String>();
		}
		return pfad;
	}
	public void setPfad(ArrayList<String> pfad) {
		this.pfad = pfad;
	}
	public int getAnzFeatures() {
		return anzFeatures;
	}
	public void setAnzFeatures(int anzFeatures) {
		this.anzFeatures = anzFeatures;
	}
	public String getSendMethod() {
		return sendMethod;
	}
	public void setSendMethod(String sendMethod) {
		this.sendMethod = sendMethod;
	}

	public Logger getLog() {
		return log;
	}
	public UploadedFile getFile() {
		return file;
	}
	public void setFile(UploadedFile file) {
		this.file = file;
	}
	public String getSeperator() {
		return seperator;
	}
	public void setSeperator(String seperator) {
		this.seperator = seperator;
	}
	public Boolean getHeader() {
		return header;
	}
	public void setHeader(Boolean header) {
		this.header = header;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public FileHandler getFh() {
		
		if(fh == null){


			try {
				// When JBOSS_HOME is not set, getenv gives null and the concatenation builds a
				// path that begins with the text null.
				File verzeichnis = new File(System.getenv("JBOSS_HOME") + "/standalone/tmp/log/");
				if(verzeichnis.isDirectory()){
					System.out.println("Das Verzeichnis \"" + System.getenv("JBOSS_HOME") + "/standalone/tmp/log/" + " existiert bereits.\n");
				}else{
					// mkdir creates only the last directory, so if a parent is missing the
					// FileHandler below throws IOException and the error ends up as a faces
					// message.
					verzeichnis.mkdir();
					System.out.println("Das Verzeichnis \"" + System.getenv("JBOSS_HOME") + "/standalone/tmp/log/" + " angelegt.\n");
				}
				// With send method "ejb" and a clock of 12345 ms the file is
				// .../standalone/tmp/log/logejb12345.xml; the .xml suffix matches FileHandler's
				// default XMLFormatter.
				fh = new FileHandler(System.getenv("JBOSS_HOME") + "/standalone/tmp/log/log" + getSendMethod() + System.currentTimeMillis() + ".xml");
			} catch (SecurityException e) {
				// fh stays null on failure, so the next call tries again; outside a faces request
				// getCurrentInstance gives null and this line throws NullPointerException.
				FacesMessage securityMsg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", e.getMessage());
				FacesContext.getCurrentInstance().addMessage(null, securityMsg);

			} catch (IOException e) {
				FacesMessage ioMsg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", e.getMessage());
				FacesContext.getCurrentInstance().addMessage(null, ioMsg);
			}

		}
		return fh;
	}
	public int getMinRange() {
		return minRange;
	}
	public void setMinRange(int minRange) {
		this.minRange = minRange;
	}
	public int getMaxRange() {
		return maxRange;
	}
	public void setMaxRange(int maxRange) {
		this.maxRange = maxRange;
	}
	
}
