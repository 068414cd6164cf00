/*
 * Reads province, city and county names from the area_info table, with separate Chinese and
 * English queries for each level. A single-row lookup, queryAreaEntity, matches each level against
 * either language on its own, so a Chinese province with an English city still matches; it returns
 * at most one row, or null when none match.
 */
package ai.solvovex.app.britetro.db.dao;

import ai.solvovex.app.britetro.db.entity.AreaEntity;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/** Provinces, cities and counties of area.db, in Chinese or English. */
@Dao
public interface AreaDao {
    /**
     * DISTINCT collapses the many rows that share a province into one name each.
     */
    @Query("SELECT DISTINCT prov_cn FROM area_info")
    List<String> queryProvinceCn();

    @Query("SELECT DISTINCT prov_en FROM area_info")
    List<String> queryProvinceEn();

    @Query("SELECT DISTINCT city_cn FROM area_info WHERE prov_cn = :province")
    List<String> queryCityCn(String province);

    @Query("SELECT DISTINCT city_en FROM area_info WHERE prov_en = :province")
    List<String> queryCityEn(String province);

    /**
     * No DISTINCT here, so each matching row gives one name; province and city must both be in the
     * Chinese columns' language.
     */
    @Query("SELECT county_cn FROM area_info WHERE prov_cn = :province AND city_cn = :city")
    List<String> queryCountyCn(String province, String city);

    @Query("SELECT county_en FROM area_info WHERE prov_en = :province AND city_en = :city")
    List<String> queryCountyEn(String province, String city);

    /** The names may be Chinese or English. */
    @Query("SELECT * FROM area_info WHERE (prov_cn = :province OR prov_en = :province)"
            + " AND (city_cn = :city OR city_en = :city) AND (county_cn = :county OR county_en = :county) LIMIT 1")
    AreaEntity queryAreaEntity(String province, String city, String county);
}
