/*
 * JAXB-mapped result of the web service: one correlation value plus lists of images, fitted values
 * and residuals. Field access and propOrder fix the XML element order as corr, pictures, prognose,
 * residuen. No list has a setter. JAXB fills the fields directly, and callers add to the list that
 * the getter returns. Each getter creates its list on first access.
 */
package de.telberix.rman.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "returnDataModel", propOrder = {
    "corr",
    "pictures",
    "prognose",
    "residuen"
})
public class ReturnDataModel {

    protected double corr;
    // nillable lets a null list entry be written as an element marked nil instead of being left
    // out.
    @XmlElement(nillable = true)
    protected List<byte[]> pictures;
    @XmlElement(nillable = true)
    protected List<Double> prognose;
    @XmlElement(nillable = true)
    protected List<Double> residuen;

    public double getCorr() {
        return corr;
    }

    public void setCorr(double value) {
        this.corr = value;
    }

    // Returns the live list, so changes made by the caller change this model.
    public List<byte[]> getPictures() {
        if (pictures == null) {
            pictures = new ArrayList<byte[]>();
        }
        return this.pictures;
    }

    public List<Double> getPrognose() {
        if (prognose == null) {
            prognose = new ArrayList<Double>();
        }
        return this.prognose;
    }

    public List<Double> getResiduen() {
        if (residuen == null) {
            residuen = new ArrayList<Double>();
        }
        return this.residuen;
    }

}
