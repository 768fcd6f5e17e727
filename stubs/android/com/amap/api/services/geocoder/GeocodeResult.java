// Stand-in for the AMap search SDK's GeocodeResult, written for this project.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
