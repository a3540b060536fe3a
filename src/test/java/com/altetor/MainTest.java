/*
 * Runs Main.main with a timestamp line and a secret line piped through standard input, and
 * captures standard output to check the printed sign.
 */
package com.altetor;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;

public class MainTest {

    @Test
    public void printsSignOfPipedTimestampAndSecret() {
        // The real streams are saved and restored in finally, so later tests get them back even if
        // main throws.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("1700000000\nabc\n".getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // The expected sign holds for timestamp 1700000000 and secret abc only.
        assertTrue(printed.toString(StandardCharsets.UTF_8).contains("sign:76911c092f37ee24e3bbcee960874fa4"));
    }
}
