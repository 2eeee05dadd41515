/*
 * Checks CalculationBabyWeight's standard weight by month for a 3.5 kg birth weight, and its
 * verdict on either side of that standard at month 0.
 */
package com.syrator.chenbo.calweight;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalculationBabyWeightTest {

	private static String verdict(String weight, String month, String bornWeight) {
		return new CalculationBabyWeight(weight, month, bornWeight).getWeightString();
	}

	private static double standard(String month, String bornWeight) {
		CalculationBabyWeight calculation = new CalculationBabyWeight("5", month, bornWeight);
		calculation.getWeightString();
		return calculation.getStaberWeight();
	}

	@Test
	public void standardWeightByAge() {
		assertEquals(5.9, standard("4", "3.5"), 0.001);
		assertEquals(7.5, standard("8", "3.5"), 0.001);
		assertEquals(8, standard("0", "3.5"), 0.001);
		assertEquals(12, standard("30", "3.5"), 0.001);
	}

	@Test
	public void normalFromFifteenPercentBelowToTenPercentAbove() {
		// Standard weight 8 kg at month 0.
		assertEquals("Normal Weight!", verdict("8.7", "0", "3.5"));
		assertEquals("Weight Overweight!", verdict("8.9", "0", "3.5"));
		// The bottom of normal is 6.8: 6.9 is 13.75% under and stays normal, while 6.7 is 16.25%
		// under and counts as slim.
		assertEquals("Normal Weight!", verdict("6.9", "0", "3.5"));
		assertEquals("Slim Weight!", verdict("6.7", "0", "3.5"));
	}

	@Test
	public void emptyFieldAsksForParameters() {
		CalculationBabyWeight calculation = new CalculationBabyWeight("", "4", "3.5");
		assertEquals("Please fill out the correct parameters", calculation.getWeightString());
		assertEquals(0, calculation.getStaberWeight(), 0);
	}
}
