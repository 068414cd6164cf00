/*
 * Room entity for one row of the "area_info" table. Each field is stored under the snake_case
 * column name given by its annotation, holding Chinese and English names for city, province,
 * nation and county plus two code strings. Room reads and fills the row through the public getters
 * and setters.
 */
package ai.solvovex.app.britetro.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The table name here is what SQL in queries must use; the class name plays no part in the schema.
 */
@Entity(tableName = "area_info")
public class AreaEntity {
    /**
     * With autoGenerate on an int key, Room treats 0 as unset and assigns a new id on insert. A
     * nonzero id set through setId is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "city_cn")
    private String cityCn;
    @ColumnInfo(name = "city_en")
    private String cityEn;
    @ColumnInfo(name = "prov_cn")
    private String provCn;
    @ColumnInfo(name = "prov_en")
    private String provEn;
    @ColumnInfo(name = "nation_cn")
    private String nationCn;
    @ColumnInfo(name = "nation_en")
    private String nationEn;
    /**
     * Both codes are kept as plain strings with no parsing or checks here, so any text, or null,
     * is stored unchanged.
     */
    @ColumnInfo(name = "area_code")
    private String areaCode;
    @ColumnInfo(name = "area_id")
    private String areaId;
    @ColumnInfo(name = "county_cn")
    private String countyCn;
    @ColumnInfo(name = "county_en")
    private String countyEn;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCityCn() {
        return cityCn;
    }

    public String getCityEn() {
        return cityEn;
    }

    public String getCountyCn() {
        return countyCn;
    }

    public String getCountyEn() {
        return countyEn;
    }

    public int getId() {
        return id;
    }

    public String getNationCn() {
        return nationCn;
    }

    public String getNationEn() {
        return nationEn;
    }

    public String getProvCn() {
        return provCn;
    }

    public String getProvEn() {
        return provEn;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCityCn(String cityCn) {
        this.cityCn = cityCn;
    }

    public void setCityEn(String cityEn) {
        this.cityEn = cityEn;
    }

    public void setCountyCn(String countyCn) {
        this.countyCn = countyCn;
    }

    public void setCountyEn(String countyEn) {
        this.countyEn = countyEn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNationCn(String nationCn) {
        this.nationCn = nationCn;
    }

    public void setNationEn(String nationEn) {
        this.nationEn = nationEn;
    }

    public void setProvCn(String provCn) {
        this.provCn = provCn;
    }

    public void setProvEn(String provEn) {
        this.provEn = provEn;
    }
}
