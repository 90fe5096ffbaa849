/*
 * Holds a snapshot of one device's hardware, build, SIM, network and identity details as flat
 * fields. Each field is set and read through its own accessor pair, with no checks or conversion,
 * so values come back exactly as they were stored. The class is Serializable with a fixed
 * serialVersionUID. Field declarations are scattered among the methods, but Java resolves a field
 * reference inside a method regardless of where the field is declared. Apart from toString,
 * nothing is computed from the stored values.
 */
package com.obdetra.android.bean.requestmodels;

import java.io.Serializable;

public class MobileDeviceInfoModel implements Serializable {

    /**
     * Fixing the id means Java serialization checks saved instances against this constant instead
     * of a value derived from the class shape. Changing it makes older serialized instances fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 5399787467909039278L;
    /**
     * A boxed Long, so it is null until set and getSubs_device_id returns null. Unboxing that
     * result into a long at a caller throws NullPointerException.
     */
    private Long subs_device_id;
	
	/**
	 * A primitive boolean, so it defaults to false and cannot express an unknown roaming state.
	 */
	private boolean mb_is_roaming;
    /**
     * This and the int fields below default to 0 until set; a model with no screen size set
     * reports 0 by 0.
     */
    private int mb_current_version;
    private int mb_screen_width;
    private int mb_screen_height;
    /**
     * A float, so a rate such as 59.94 is kept with float precision rather than rounded to an int.
     */
    private float mb_refresh_rate;
    private int mb_number_of_processor;
    
    private String module_name;
    private String subscriber_id;
    private String mb_processor; 
    /**
     * Kept as text, so any unit or format the caller supplies passes through unchanged.
     */
    private String mb_cpu_frequency;

    private String mb_orientation;
    /**
     * Held as text, while the version in mb_current_version is an int; a caller converting between
     * them must parse or format itself.
     */
    private String mb_api_level;
    private String mb_device_name;
    private String mb_model;
    private String mb_brand;
    private String mb_build_serial;
    private String mb_device_manufactuer;
    private String mb_build_host;
    private String mb_build_id;
    private String mb_version_incremental;
    private String mb_phone_type;
    private String mb_imei_id;
    private String mb_phone_number;
    private String mb_serial_number;
    private String mb_finger_print;

    private String mb_sim_serial_number;
    private String mb_device_software_version;
    private String mb_base_band_version;
    private String mb_mac_address;
    private String mb_android_id;
    private String mb_advertising_id;
    private String mb_subscriber_id;

    private String mb_network_connection_type;

	public String getModule_name() {
		return module_name;
	}
	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}
	public Long getSubs_device_id() {
		return subs_device_id;
	}
	public void setSubs_device_id(Long subs_device_id) {
		this.subs_device_id = subs_device_id;
	}
	public String getMb_android_id() {
		return mb_android_id;
	}
	/**
	 * Reads mb_sim_operator, which is declared further down. This compiles because methods see
	 * every field regardless of order.
	 */
	public String getMb_sim_operator() {
		return mb_sim_operator;
	}
	public void setMb_android_id(String mb_android_id) {
		this.mb_android_id = mb_android_id;
	}
    /**
     * A String field declared between methods; like the rest it stays null until its setter runs.
     */
    private String mb_os_version;

	public String getMb_brand() {

        return mb_brand;
	}
	/**
	 * Likewise reads a field declared later in the class.
	 */
	public String getMb_network_operator_name() {
		return mb_network_operator_name;
	}
	public void setMb_brand(String mb_brand) {
		this.mb_brand = mb_brand;
	}

	public String getMb_build_serial() {
		return mb_build_serial;
	}
	public void setMb_build_serial(String mb_build_serial) {
		this.mb_build_serial = mb_build_serial;
	}

	public String getMb_os_version() {
		return mb_os_version;
	}
	public void setMb_os_version(String mb_os_version) {
		this.mb_os_version = mb_os_version;
	}
	public String getMb_subscriber_id() {
		return mb_subscriber_id;
	}
	public void setMb_subscriber_id(String mb_subscriber_id) {
		this.mb_subscriber_id = mb_subscriber_id;
	}

    /**
     * These four strings are declared mid-class but behave like the other fields, null until set.
     */
    private String mb_sim_country_iso;
    private String gcm_id;
    private String mb_sim_operator;
    private String mb_network_country_iso;

	/**
	 * Uses the is-prefix getter form for a boolean, so bean-style readers pair it with
	 * setMb_is_roaming.
	 */
	public boolean isMb_is_roaming() {
		return mb_is_roaming;
	}

	public void setMb_is_roaming(boolean mb_is_roaming) {
		this.mb_is_roaming = mb_is_roaming;
	}
	/**
	 * Returns 0 if setMb_number_of_processor was never called.
	 */
	public int getMb_number_of_processor() {
        return mb_number_of_processor;
    }
    public void setMb_number_of_processor(int mb_number_of_processor) {
        this.mb_number_of_processor = mb_number_of_processor;
    }
    public String getMb_mac_address() {

        return mb_mac_address;
	}
	public void setMb_mac_address(String mb_mac_address) {

        this.mb_mac_address = mb_mac_address;
	}
	
	private CellInfoModel cellInformation;
	
	public String getGcm_id() {
		return gcm_id;
	}
	public void setGcm_id(String gcm_id) {
		this.gcm_id = gcm_id;
	}

    /**
     * Both of these stay null until their setters run.
     */
    private String mb_ip_address;

    private String mb_network_operator_name;

	/**
	 * An int, unlike the text API level, so no parsing happens here.
	 */
	public int getMb_current_version() {
		return mb_current_version;
	}
	public void setMb_current_version(int mb_current_version) {
		this.mb_current_version = mb_current_version;
	}

	public int getMb_screen_width() {
		return mb_screen_width;
	}
	public void setMb_screen_width(int mb_screen_width) {
		this.mb_screen_width = mb_screen_width;
	}

	public int getMb_screen_height() {
		return mb_screen_height;
	}
	public void setMb_screen_height(int mb_screen_height) {
		this.mb_screen_height = mb_screen_height;
	}

	/**
	 * Returns 0.0f when unset.
	 */
	public float getMb_refresh_rate() {
		return mb_refresh_rate;
	}
	public void setMb_refresh_rate(float mb_refresh_rate) {
		this.mb_refresh_rate = mb_refresh_rate;
	}

	public String getMb_api_level() {
		return mb_api_level;
	}
	public void setMb_api_level(String mb_api_level) {
		this.mb_api_level = mb_api_level;
	}
	public String getMb_phone_number() {
		return mb_phone_number;
	}
	public void setMb_phone_number(String mb_phone_number) {
		this.mb_phone_number = mb_phone_number;
	}
	public String getMb_device_software_version() {
		return mb_device_software_version;
	}
	public void setMb_device_software_version(String mb_device_software_version) {
		this.mb_device_software_version = mb_device_software_version;
	}
	public String getMb_version_incremental() {
		return mb_version_incremental;
	}
	public String getMb_network_country_iso() {
		return mb_network_country_iso;
	}
	public void setMb_version_incremental(String mb_version_incremental) {
		this.mb_version_incremental = mb_version_incremental;
	}
	public String getMb_finger_print() {
		return mb_finger_print;
	}
	public String getMb_device_manufactuer() {
		return mb_device_manufactuer;
	}
	public void setMb_finger_print(String mb_finger_print) {
		this.mb_finger_print = mb_finger_print;
	}
	public String getMb_model() {
		return mb_model;
	}
	public void setMb_model(String mb_model) {
		this.mb_model = mb_model;
	}
	public String getMb_base_band_version() {
		return mb_base_band_version;
	}
	public void setMb_base_band_version(String mb_base_band_version) {
		this.mb_base_band_version = mb_base_band_version;
	}
	public String getMb_device_name() {
		return mb_device_name;
	}
	public void setMb_device_name(String mb_device_name) {
		this.mb_device_name = mb_device_name;
	}
	public String getMb_processor() {
		return mb_processor;
	}
	public void setMb_processor(String mb_processor) {
		this.mb_processor = mb_processor;
	}
	public String getMb_imei_id() {
		return mb_imei_id;
	}
	public String getMb_cpu_frequency() {
		return mb_cpu_frequency;
	}

	public void setMb_device_manufactuer(String mb_device_manufactuer) {
		this.mb_device_manufactuer = mb_device_manufactuer;
	}
	public String getSubscriber_id() {
		return subscriber_id;
	}
	public void setSubscriber_id(String subscriber_id) {
		this.subscriber_id = subscriber_id;
	}
	public String getMb_orientation() {
		return mb_orientation;
	}
	public void setMb_orientation(String mb_orientation) {
		this.mb_orientation = mb_orientation;
	}
	public void setMb_cpu_frequency(String mb_cpu_frequency) {
		this.mb_cpu_frequency = mb_cpu_frequency;
	}
	public void setMb_imei_id(String mb_imei_id) {
		this.mb_imei_id = mb_imei_id;
	}
	public String getMb_serial_number() {
		return mb_serial_number;
	}
	public void setMb_serial_number(String mb_serial_number) {
		this.mb_serial_number = mb_serial_number;
	}
	public void setMb_sim_serial_number(String mb_sim_serial_number) {
		this.mb_sim_serial_number = mb_sim_serial_number;
	}
	/**
	 * Reads mb_density, which is declared near the end of the class.
	 */
	public String getMb_density() {
		return mb_density;
	}
	public void setMb_network_operator_name(String mb_network_operator_name) {
		this.mb_network_operator_name = mb_network_operator_name;
	}
	public String getMb_build_id() {
		return mb_build_id;
	}
	public String getMb_build_host() {
		return mb_build_host;
	}
	public String getMb_ip_address() {
		return mb_ip_address;
	}

	public void setMb_ip_address(String mb_ip_address) {
		this.mb_ip_address = mb_ip_address;
	}
	/**
	 * Density is stored as text, so a value like "2.75" or "xxhdpi" is kept verbatim.
	 */
	public void setMb_density(String mb_density) {
		this.mb_density = mb_density;
	}
	public void setMb_build_id(String mb_build_id) {
		this.mb_build_id = mb_build_id;
	}
	public String getMb_phone_type() {
		return mb_phone_type;
	}
	public void setMb_phone_type(String mb_phone_type) {
		this.mb_phone_type = mb_phone_type;
	}
	public String getMb_sim_country_iso() {
		return mb_sim_country_iso;
	}
	public void setMb_sim_country_iso(String mb_sim_country_iso) {
		this.mb_sim_country_iso = mb_sim_country_iso;
	}
	public void setMb_advertising_id(String mb_advertising_id) {
		this.mb_advertising_id = mb_advertising_id;
	}
    /**
     * Declared between accessors; null until setMb_email_id runs.
     */
    private String mb_email_id;
    public String getMb_advertising_id() {
        return mb_advertising_id;
    }

    public void setMb_network_connection_type(String mb_network_connection_type) {
        this.mb_network_connection_type = mb_network_connection_type;
    }

    public String getMb_email_id() {
        return mb_email_id;
    }

    public void setMb_email_id(String mb_email_id) {
        this.mb_email_id = mb_email_id;
    }

    public String getMb_network_connection_type() {
        return mb_network_connection_type;
    }

    public void setMb_build_host(String mb_build_host) {
		this.mb_build_host = mb_build_host;
	}
	public String getMb_sim_serial_number() {
		return mb_sim_serial_number;
	}
	public void setMb_sim_operator(String mb_sim_operator) {
		this.mb_sim_operator = mb_sim_operator;
	}

    /**
     * Declared after the methods that use it, which is legal in Java.
     */
    private String mb_density;

	public void setMb_network_country_iso(String mb_network_country_iso) {
		this.mb_network_country_iso = mb_network_country_iso;
	}
	
	
	/**
	 * Builds its text from only two fields, the Android id and the SIM operator. For example, "a1"
	 * and "x" give "Person [name=a1, age=x]", and an unset field appears as "null".
	 */
	@Override
    public String toString() {
	    return "Person [name=" + mb_android_id + ", age=" + mb_sim_operator +"]";
    }
}
