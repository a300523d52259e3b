package app.common;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The taximeter's frame checksum: CRC-16, polynomial 0x8005, MSB first, start 0, output inverted. */
public class Crc16UtilsTest {
    @Test
    public void checksumOfTheStandardCheckInputAndOfNothing() {
        // the catalogue's check value of this CRC (0xFEE8) with the output inverted
        assertEquals(0x0117, Crc16Utils.crc16("123456789".getBytes(StandardCharsets.US_ASCII)));
        assertEquals(0xFFFF, Crc16Utils.crc16(new byte[0]));
    }
}
