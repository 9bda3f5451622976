package de.telberix.rman.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One pair of values, x of the first and y of the second feature.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataPairs", propOrder = {
    "x",
    "y"
})
public class DataPairs {

    protected double x;
    protected double y;

    // JAXB needs this no-argument constructor to create instances when reading messages; it then
    // sets the fields directly.
    public DataPairs() {
    }

    public DataPairs(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

}
