/*
 * JAXB-mapped request payload of the web service. It carries a correlation method name, a list of
 * DataPairs, a plot dimension, two axis labels, a smoothing factor and one x and one y value.
 * Field access and propOrder fix the XML element order alphabetically. dataPairs is the only
 * collection and is created empty on first access. The labels start as "X" and "Y".
 */
package de.telberix.rman.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendDataModel", propOrder = {
    "corrMethod",
    "dataPairs",
    "dim",
    "factor1",
    "factor2",
    "smoothFactor",
    "x",
    "y"
})
public class SendDataModel {

    // A plain string with no check here; any value, including null, is accepted.
    protected String corrMethod;
    @XmlElement(nillable = true)
    protected List<DataPairs> dataPairs;
    protected int dim;
    // Field initialisers run on construction, so a message that leaves out factor1 or factor2
    // keeps "X" or "Y" after unmarshalling.
    protected String factor1 = "X";
    protected String factor2 = "Y";
    protected double smoothFactor;
    // x and y each hold a single value; a series of points can only travel in dataPairs.
    protected double x;
    protected double y;

    public String getCorrMethod() {
        return corrMethod;
    }

    public void setCorrMethod(String value) {
        this.corrMethod = value;
    }

    // No setter exists, so callers fill the payload by adding to the list this returns.
    public List<DataPairs> getDataPairs() {
        if (dataPairs == null) {
            dataPairs = new ArrayList<DataPairs>();
        }
        return this.dataPairs;
    }

    public int getDim() {
        return dim;
    }

    public void setDim(int value) {
        this.dim = value;
    }

    public String getFactor1() {
        return factor1;
    }

    public void setFactor1(String value) {
        this.factor1 = value;
    }

    public String getFactor2() {
        return factor2;
    }

    public void setFactor2(String value) {
        this.factor2 = value;
    }

    public double getSmoothFactor() {
        return smoothFactor;
    }

    public void setSmoothFactor(double value) {
        this.smoothFactor = value;
    }

    public double getX() {
        return x;
    }

    public void setX(double value) {
        this.x = value;
    }

    public double getY() {
        return y;
    }

    public void setY(double value) {
        this.y = value;
    }

}
