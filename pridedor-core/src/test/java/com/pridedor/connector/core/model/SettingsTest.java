/*
 * Checks how Settings turns stored text into a feeder port and an index-all flag; the second
 * constructor argument is the port text and the fifth is the flag text.
 */
package com.pridedor.connector.core.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SettingsTest {
    @Test
    void portParsesAndAMissingOneIsZero() {
        assertEquals(50051, new Settings("h", "50051", null, null, null).getFeederPort());
        // A null port text gives 0 rather than an error, while text that is not a number, such as
        // x, throws NumberFormatException.
        assertEquals(0, new Settings("h", null, null, null, null).getFeederPort());
        assertThrows(NumberFormatException.class, () -> new Settings("h", "x", null, null, null).getFeederPort());
    }

    @Test
    void indexAllIsOnUnlessStoredOtherwise() {
        // A null flag at construction means on; TRUE counts as true whatever its case, but other
        // words such as on turn it off.
        assertTrue(new Settings(null, null, null, null, null).isIndexAllObjects());
        assertTrue(new Settings(null, null, null, null, "TRUE").isIndexAllObjects());
        assertFalse(new Settings(null, null, null, null, "on").isIndexAllObjects());
        Settings settings = new Settings(null, null, null, null, null);
        // Setting null later turns the flag off, unlike null at construction.
        settings.setIndexAllObjects(null);
        assertFalse(settings.isIndexAllObjects());
    }
}
