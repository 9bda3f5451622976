/*
 * Common contract of the three transports: it takes the request model and returns the computed
 * result model, or throws.
 */
package de.telberix.rman.controller;

import de.telberix.rman.model.ReturnDataModel;
import de.telberix.rman.model.SendDataModel;

public interface ModulInterface {
	
	public ReturnDataModel descriptiveStatistic(SendDataModel sendModel) throws Exception;
	
}
