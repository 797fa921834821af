package com.igaworks.adbrix.interfaces;

/**
 * Stand-in for the IGAW analytics library's cohort variables.
 */
public interface ADBrixInterface {
	enum CohortVariable { COHORT_1, COHORT_2, COHORT_3 }
}
