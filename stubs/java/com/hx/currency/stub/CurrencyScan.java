package com.hx.currency.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The currency stand-in's scan answers (msg 101140) for the scan types (st) whose answer has a shape
 * of its own, in the keys that CropActivity and ResultActivity read, computed from the picture: its
 * text (tesseract, CurrencyCalls.ocr), its pixels, and the codes that ZXing finds in it. A field the
 * picture doesn't hold is left out. Part of the stand-in server (stubs/).
 */
final class CurrencyScan {

    static final int QR_CODE = 5;

    /** Key, then the label printed before its value, per card type. */
    private static final String[] ID_CARD = {"Name", "姓名", "Sex", "性别", "Nation", "民族", "Birth", "出生",
            "Address", "住址", "IdNum", "公民身份号码"};
    private static final String[] BANK_CARD = {"ValidDate", "有效期", "BankInfo", "银行名称", "CardType", "银行卡类型",
            "CardName", "银行卡名称"};
    private static final String[] DRIVING_LICENCE = {"CardCode", "车辆识别代号", "Address", "住址",
            "IssuingAuthority", "发证单位", "DriverLicenseType", "车辆类型", "Class", "品牌型号", "DateOfFirstIssue",
            "发证日期", "Name", "所有人", "ArchivesCode", "号牌号码", "StartDate", "注册日期"};
    private static final Pattern CARD_NUMBER = Pattern.compile("(?:\\d ?){15,18}\\d");
    private static final Pattern PLATE = Pattern.compile("(\\p{IsHan}[A-Z])[·•. \\-]?([A-Z0-9]{5,6})");
    private static final Pattern PAIR = Pattern.compile("(.+?)[：:](.+)");
    private static final String[] PLATE_COLOUR_NAMES = {"蓝", "黄", "绿", "白", "黑"};
    private static final int[] PLATE_COLOURS = {0x1E50C8, 0xF0C000, 0x30B060, 0xF0F0F0, 0x181818};

    private CurrencyScan() {
    }

    /** The answer (rj) for the scan type, or null for a type that gets the general-text answer. */
    static JSONObject answer(int st, byte[] image, String text) throws Exception {
        JSONObject rj = new JSONObject();
        List<String> lines = lines(text);
        switch (st) {
            case QR_CODE:
                JSONArray codes = codes(ImageIO.read(new ByteArrayInputStream(image)));
                if (!codes.isEmpty()) {
                    rj.put("CodeResults", codes);
                }
                return rj;
            case 6: // 车牌
                Matcher plate = PLATE.matcher(String.join("\n", lines));
                if (plate.find()) {
                    rj.put("Number", plate.group(1) + plate.group(2));
                }
                rj.put("Color", plateColour(ImageIO.read(new ByteArrayInputStream(image))));
                return rj;
            case 7: // 印章
                Integer shape = sealShape(ImageIO.read(new ByteArrayInputStream(image)));
                if (shape != null) {
                    rj.put("SealShape", shape);
                    rj.put("SealBody", lines.isEmpty() ? "" : lines.get(0));
                    rj.put("OtherTexts", lines.stream().skip(1).collect(Collectors.toList()));
                }
                return rj;
            case 8: // 财务票据: every kind answers as OtherInvoice
                JSONArray items = pairs(lines, "Value");
                if (!items.isEmpty()) {
                    JSONObject other = new JSONObject();
                    lines.stream().filter(line -> !PAIR.matcher(line).matches()).findFirst().ifPresent(title -> other.put("Title", title));
                    items.stream().map(JSONObject.class::cast).filter(item -> item.getString("Name").contains("合计"))
                            .findFirst().ifPresent(total -> other.put("Total", total.getString("Value")));
                    other.put("OtherInvoiceListItems", items);
                    JSONObject infos = new JSONObject();
                    infos.put("OtherInvoice", other);
                    JSONObject item = new JSONObject();
                    item.put("TypeDescription", "其他发票");
                    item.put("SingleInvoiceInfos", infos);
                    rj.put("MixedInvoiceItems", new JSONArray(Arrays.asList(item)));
                }
                return rj;
            case 9: // 医疗发票
                JSONArray medical = pairs(lines, "Content");
                if (!medical.isEmpty()) {
                    JSONObject info = new JSONObject();
                    info.put("MedicalInvoiceItems", medical);
                    rj.put("MedicalInvoiceInfos", new JSONArray(Arrays.asList(info)));
                }
                return rj;
            case 10: // 身份证
                return labelled(lines, ID_CARD);
            case 11: // 银行卡
                rj = labelled(lines, BANK_CARD);
                Matcher number = CARD_NUMBER.matcher(String.join("\n", lines));
                if (number.find()) {
                    rj.put("CardNo", number.group().replace(" ", ""));
                }
                return rj;
            case 14: // 行驶证
                return labelled(lines, DRIVING_LICENCE);
            default:
                return null;
        }
    }

    /** The text's non-blank lines, without the spaces that tesseract puts beside Chinese characters. */
    private static List<String> lines(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n")) {
            line = line.replaceAll("(?<=[\\p{IsHan}：:])\\s+|\\s+(?=[\\p{IsHan}：:])", "").trim();
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** Each key whose label is in the text, with the text after the label up to the next label or the line's end. */
    private static JSONObject labelled(List<String> lines, String[] labels) {
        JSONObject fields = new JSONObject();
        for (String line : lines) {
            for (int i = 0; i < labels.length; i += 2) {
                int at = line.indexOf(labels[i + 1]);
                if (at < 0 || fields.containsKey(labels[i])) {
                    continue;
                }
                int start = at + labels[i + 1].length();
                int end = line.length();
                for (int j = 1; j < labels.length; j += 2) {
                    int next = line.indexOf(labels[j], start);
                    if (next >= 0 && next < end) {
                        end = next;
                    }
                }
                String value = line.substring(start, end).replaceFirst("^[：:\\s]+", "").trim();
                if (!value.isEmpty()) {
                    fields.put(labels[i], value);
                }
            }
        }
        return fields;
    }

    /** The "label：value" lines, as {Name, <valueKey>} items. */
    private static JSONArray pairs(List<String> lines, String valueKey) {
        JSONArray items = new JSONArray();
        for (String line : lines) {
            Matcher pair = PAIR.matcher(line);
            if (pair.matches()) {
                JSONObject item = new JSONObject();
                item.put("Name", pair.group(1).trim());
                item.put(valueKey, pair.group(2).trim());
                items.add(item);
            }
        }
        return items;
    }

    /** Every barcode that ZXing finds in the picture: its format's name and its text. */
    private static JSONArray codes(BufferedImage image) {
        JSONArray codes = new JSONArray();
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(bitmap, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE))) {
                JSONObject code = new JSONObject();
                code.put("TypeName", result.getBarcodeFormat().name());
                code.put("Url", result.getText());
                codes.add(code);
            }
        } catch (NotFoundException e) {
            // no code in the picture
        }
        return codes;
    }

    /** The plate colour nearest to most of the picture's pixels (its background). */
    private static String plateColour(BufferedImage image) {
        int[] votes = new int[PLATE_COLOURS.length];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int best = 0;
                long bestDistance = Long.MAX_VALUE;
                for (int c = 0; c < PLATE_COLOURS.length; c++) {
                    long dr = ((rgb >> 16) & 0xFF) - ((PLATE_COLOURS[c] >> 16) & 0xFF);
                    long dg = ((rgb >> 8) & 0xFF) - ((PLATE_COLOURS[c] >> 8) & 0xFF);
                    long db = (rgb & 0xFF) - (PLATE_COLOURS[c] & 0xFF);
                    long distance = dr * dr + dg * dg + db * db;
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = c;
                    }
                }
                votes[best]++;
            }
        }
        int most = 0;
        for (int c = 1; c < votes.length; c++) {
            if (votes[c] > votes[most]) {
                most = c;
            }
        }
        return PLATE_COLOUR_NAMES[most];
    }

    /**
     * The seal's shape code (0 round, 1 oval, 2 square, 3 diamond, 4 triangle) from its ink: the pixels
     * far from the colour of the picture's corner. Each row's ink spans from its leftmost to its rightmost
     * ink pixel; how much of the ink's bounding box these spans fill tells the shapes apart, then the
     * box's sides (round or oval), or how the spans' area splits between its halves (diamond or triangle).
     * Null when there is no ink.
     */
    private static Integer sealShape(BufferedImage image) {
        int paper = image.getRGB(0, 0);
        int width = image.getWidth();
        int height = image.getHeight();
        int[] left = new int[height];
        int[] right = new int[height];
        int top = -1;
        int bottom = -1;
        int minX = width;
        int maxX = -1;
        for (int y = 0; y < height; y++) {
            left[y] = -1;
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                int difference = Math.abs(((rgb >> 16) & 0xFF) - ((paper >> 16) & 0xFF))
                        + Math.abs(((rgb >> 8) & 0xFF) - ((paper >> 8) & 0xFF)) + Math.abs((rgb & 0xFF) - (paper & 0xFF));
                if (difference > 150) {
                    if (left[y] < 0) {
                        left[y] = x;
                    }
                    right[y] = x;
                }
            }
            if (left[y] >= 0) {
                top = top < 0 ? y : top;
                bottom = y;
                minX = Math.min(minX, left[y]);
                maxX = Math.max(maxX, right[y]);
            }
        }
        if (top < 0) {
            return null;
        }
        long upper = 0;
        long lower = 0;
        for (int y = top; y <= bottom; y++) {
            long span = left[y] < 0 ? 0 : right[y] - left[y] + 1;
            if (2 * y < top + bottom) {
                upper += span;
            } else {
                lower += span;
            }
        }
        int boxWidth = maxX - minX + 1;
        int boxHeight = bottom - top + 1;
        double fill = (double) (upper + lower) / ((long) boxWidth * boxHeight);
        if (fill > 0.9) {
            return 2;
        }
        if (fill > 0.65) {
            return Math.abs(boxWidth - boxHeight) <= 0.1 * Math.max(boxWidth, boxHeight) ? 0 : 1;
        }
        return Math.min(upper, lower) > 0.7 * Math.max(upper, lower) ? 3 : 4;
    }
}
