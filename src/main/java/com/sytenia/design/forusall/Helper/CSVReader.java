package com.sytenia.design.forusall.Helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

/**
 * Reads comma-separated records one at a time.
 *
 * <p>Fields are separated by commas. A field that starts with a double quote runs to the matching
 * closing quote and may contain commas, line breaks and doubled quotes ("" stands for one "). A
 * record ends at a line break outside quotes (\n, \r\n or \r). Every line is returned as a record,
 * the first one included (no header handling), and an empty line comes back as one empty field.
 * A byte-order mark at the very start of the input is skipped.
 */
public class CSVReader {

    private static final char SEPARATOR = ',';
    private static final char QUOTE = '"';

    private final BufferedReader in;
    private boolean atStart = true;
    private boolean finished = false;
    /** A character read ahead and not used yet, or -2 for none. */
    private int pushedBack = -2;

    public CSVReader(Reader reader) {
        this.in = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
    }

    /**
     * Returns the next record as its fields, or null once the input is used up.
     *
     * @throws IOException when the underlying reader fails
     */
    public String[] readNext() throws IOException {
        if (finished) {
            return null;
        }
        int c = read();
        if (atStart) {
            atStart = false;
            if (c == '\uFEFF') {
                c = read();
            }
        }
        if (c == -1) {
            finished = true;
            in.close();
            return null;
        }

        ArrayList<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean inQuotes = false;
        // True while the current field began with a quote, so that text after its closing quote
        // is still kept.
        boolean fieldStarted = false;

        while (true) {
            if (c == -1) {
                // End of input also ends the record, even inside an unterminated quote.
                fields.add(field.toString());
                return fields.toArray(new String[0]);
            }
            char ch = (char) c;
            if (inQuotes) {
                if (ch == QUOTE) {
                    int next = read();
                    if (next == QUOTE) {
                        field.append(QUOTE);
                    } else {
                        inQuotes = false;
                        c = next;
                        continue;
                    }
                } else {
                    field.append(ch);
                }
            } else if (ch == QUOTE && !fieldStarted) {
                inQuotes = true;
                fieldStarted = true;
            } else if (ch == SEPARATOR) {
                fields.add(field.toString());
                field.setLength(0);
                fieldStarted = false;
            } else if (ch == '\n' || ch == '\r') {
                if (ch == '\r') {
                    int next = read();
                    if (next != '\n') {
                        pushedBack = next;
                    }
                }
                fields.add(field.toString());
                return fields.toArray(new String[0]);
            } else {
                field.append(ch);
                fieldStarted = true;
            }
            c = read();
        }
    }

    private int read() throws IOException {
        if (pushedBack != -2) {
            int c = pushedBack;
            pushedBack = -2;
            return c;
        }
        return in.read();
    }
}
