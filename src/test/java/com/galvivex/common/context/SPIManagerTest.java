/*
 * Checks that initSpi calls load once on each loader listed in the service file.
 */
package com.galvivex.common.context;

import static org.junit.Assert.*;

import org.junit.Test;

public class SPIManagerTest {

    /** Listed under src/test/resources/META-INF/services, as a caller lists its own loaders. */
    public static class CountingLoader implements SPILoader {
        static int loads;

        public void load() {
            loads++;
        }
    }

    @Test
    public void initSpiLoadsEachListedLoaderOnce() {
        // Reset because the static count would keep earlier runs in the same JVM.
        CountingLoader.loads = 0;
        new SPIManager().initSpi();
        assertEquals(1, CountingLoader.loads);
    }
}
