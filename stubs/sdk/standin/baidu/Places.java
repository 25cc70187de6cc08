/*
 * Part of the plain stand-ins of the Baidu location and search SDKs (not an SDK class): the small
 * list of named places that the stand-in location client and geocoder answer from, around the
 * default fix of the location client. Place searches read the same list.
 */
package standin.baidu;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {

    /** Places within this many metres of a point count as near it. */
    public static final double NEARBY_RADIUS = 1000;

    public static final class Place {
        public final String name;
        public final String address;
        public final String city;
        public final LatLng location;

        Place(String name, String address, String city, double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.city = city;
            this.location = new LatLng(latitude, longitude);
        }
    }

    private static final List<Place> ALL = Collections.unmodifiableList(Arrays.asList(
            new Place("深圳市民中心", "广东省深圳市福田区福中三路", "深圳市", 22.5431, 114.0579),
            new Place("深圳图书馆", "广东省深圳市福田区福中一路2001号", "深圳市", 22.5475, 114.0573),
            new Place("深圳音乐厅", "广东省深圳市福田区福中一路2016号", "深圳市", 22.5470, 114.0612),
            new Place("福田站", "广东省深圳市福田区深南大道与益田路交汇处", "深圳市", 22.5392, 114.0560),
            new Place("深圳会展中心", "广东省深圳市福田区福华三路111号", "深圳市", 22.5365, 114.0590),
            new Place("购物公园", "广东省深圳市福田区福华三路268号", "深圳市", 22.5378, 114.0520),
            new Place("莲花山公园", "广东省深圳市福田区红荔路6030号", "深圳市", 22.5560, 114.0590),
            new Place("华强北", "广东省深圳市福田区华强北路", "深圳市", 22.5460, 114.0880),
            new Place("深圳站", "广东省深圳市罗湖区建设路1003号", "深圳市", 22.5340, 114.1240),
            new Place("世界之窗", "广东省深圳市南山区深南大道9037号", "深圳市", 22.5410, 113.9800),
            new Place("深圳北站", "广东省深圳市龙华区致远中路", "深圳市", 22.6150, 114.0360),
            new Place("深圳宝安国际机场", "广东省深圳市宝安区航站四路", "深圳市", 22.6310, 113.8200)));

    private Places() {
    }

    public static List<Place> all() {
        return ALL;
    }

    /** The places of the list ordered by their distance from the given point, nearest first. */
    public static List<Place> byDistance(final LatLng point) {
        List<Place> sorted = new ArrayList<>(ALL);
        Collections.sort(sorted, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location),
                        DistanceUtil.getDistance(point, b.location));
            }
        });
        return sorted;
    }

    public static Place nearest(LatLng point) {
        return byDistance(point).get(0);
    }

    /** The places within NEARBY_RADIUS of the given point, nearest first. */
    public static List<Place> near(LatLng point) {
        List<Place> near = new ArrayList<>();
        for (Place place : byDistance(point)) {
            if (DistanceUtil.getDistance(point, place.location) <= NEARBY_RADIUS) {
                near.add(place);
            }
        }
        return near;
    }
}
