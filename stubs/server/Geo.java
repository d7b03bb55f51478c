package server;

import java.util.List;

/**
 * Stand-in for the shop server's location maths (not served by any registry): the delivery-area
 * check of isInRange.do and the distances of AMap's place search. Points are (lng, lat) in degrees.
 */
final class Geo {

    private static final double EARTH_RADIUS = 6371000;

    private Geo() {
    }

    /** Great-circle distance in metres. */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Even-odd ray casting; corners are [lng, lat]. */
    static boolean inPolygon(double lng, double lat, List<double[]> corners) {
        boolean inside = false;
        for (int i = 0, j = corners.size() - 1; i < corners.size(); j = i++) {
            double[] a = corners.get(i);
            double[] b = corners.get(j);
            if ((a[1] > lat) != (b[1] > lat)
                    && lng < (b[0] - a[0]) * (lat - a[1]) / (b[1] - a[1]) + a[0]) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * Reads "x,y" as a point. The app sends "lng,lat" to isInRange.do but "lat,lng" to AMap's
     * around search; within China a longitude is always above 90 and a latitude below it, so the
     * order is told from the values. Null when the text is not two numbers.
     */
    static double[] parsePoint(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            double x = Double.parseDouble(parts[0].trim());
            double y = Double.parseDouble(parts[1].trim());
            return Math.abs(x) <= 90 && Math.abs(y) > 90 ? new double[]{y, x} : new double[]{x, y};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
