// Replacement of the statistics library's correlation methods (not in the repository).
package de.telberix.mt.rman.util;

public enum CorrelationType {
	pearson, kendall, spearman
}
