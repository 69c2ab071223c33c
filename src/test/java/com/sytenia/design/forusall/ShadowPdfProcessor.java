/*
 * Loads a PDF once in create from the descriptor's stream and keeps the PDFBox document in one
 * field that every later call reads. Page counts and sizes come from each page's media box. A page
 * is painted by rendering it with PDFRenderer at a scale fitted to the bitmap's width, then
 * copying the pixels across. ensurePdfDestroyed closes the document.
 */
package com.sytenia.design.forusall;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for the phone's native PDF renderer (pdfium), which Robolectric does not have: PDFBox reads
 * the document and draws its pages for android.graphics.pdf.PdfRenderer. Registered for every run and
 * test in robolectric.properties (test scope).
 */
@Implements(value = PdfProcessor.class, isInAndroidSdk = false)
public class ShadowPdfProcessor {
    /**
     * Null until create runs. Every method below except the constructor and the retain/release
     * hooks dereferences it, so create must be called first.
     */
    private PDDocument document;

    /**
     * The empty body replaces the class's constructor, so the document is set up only by create.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // PDFBox reads the whole file from the descriptor's stream here; the load params play no
        // part.
        document = PDDocument.load(new FileInputStream(input.getFileDescriptor()));
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected int getPageWidth(int page) {
        // The media box is measured in PDF points, and the cast drops any fraction, so a
        // 595.28-point-wide page reports 595.
        return (int) document.getPage(page).getMediaBox().getWidth();
    }

    @Implementation
    protected int getPageHeight(int page) {
        return (int) document.getPage(page).getMediaBox().getHeight();
    }

    /**
     * Nothing is held per page, because each call fetches the page from the document afresh.
     */
    @Implementation
    protected void retainPage(int page) {
    }

    @Implementation
    protected void releasePage(int page) {
    }

    @Implementation
    protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrint)
            throws IOException {
        // The scale is the bitmap width over the page width, so a 1190-pixel bitmap on a 595-point
        // page gives 2.0. At scale 1, PDFBox renders at 72 dpi, so the rendered width matches the
        // bitmap and the height follows the page's proportions.
        BufferedImage image = new PDFRenderer(document).renderImage(page, bitmap.getWidth() / (float) getPageWidth(page));
        // Rounding or a different aspect ratio can make the image and the bitmap differ in size.
        // Copying only the overlapping top-left w by h block keeps both getRGB and setPixels in
        // bounds.
        int w = Math.min(bitmap.getWidth(), image.getWidth()), h = Math.min(bitmap.getHeight(), image.getHeight());
        // getRGB packs the pixels as ARGB ints with a row stride of w, the same layout setPixels
        // reads from offset 0.
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
    }

    @Implementation
    protected void ensurePdfDestroyed() throws IOException {
        // The field still refers to the closed document afterwards.
        document.close();
    }
}
