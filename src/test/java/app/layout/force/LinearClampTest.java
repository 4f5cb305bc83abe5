/*
 * Checks that LinearClamp.clamp turns negative input and zero into 0.0, returns a positive value
 * unchanged and passes NaN through as NaN.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LinearClampTest {

	@Test
	void clampsNonPositiveToZeroAndLetsNaNThrough() {
		LinearClamp clamp = new LinearClamp();
		assertEquals(0.0, clamp.clamp(-3.5));
		assertEquals(0.0, clamp.clamp(0.0));
		assertEquals(2.25, clamp.clamp(2.25));
		assertTrue(Double.isNaN(clamp.clamp(Double.NaN)));
	}
}
