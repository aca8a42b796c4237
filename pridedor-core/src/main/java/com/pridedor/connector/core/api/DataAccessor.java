package com.pridedor.connector.core.api;

import com.pridedor.connector.core.feeder.Feeder;
import com.pridedor.connector.core.model.Settings;
import com.pridedor.connector.core.model.Source;
import com.pridedor.connector.core.model.dto.EntityDTOBase;

import java.util.List;

public interface DataAccessor {

    /**
     * Settings namespace prefix. It ends with a dot.
     */
    String PLUGIN_SETTINGS_NAMESPACE = "com.pridedor.connector.settings.";

    /**
     * this Source model describes the source instance where this project is deployed or
     * being used, including basic Pridedor things.
     *
     * @return source data object.
     */
    Source getSource();

    /**
     * this Configuration Entity contains Plugin settings and values.
     *
     * @return Configuration Entity object.
     */
    Settings getAppSettings();

    /**
     * Store a single Configuration Entity fields for that one instance.
     *
     * @param appSettings Configuration Entity object.
     */
    void saveAppSettings(Settings appSettings);

    /**
     * Crucial information about how to transform and publish data collections. Supported
     * data types collections and DTO (data transfer object) where those records can be retrieved and transformed.
     *
     * @return list of available data collections names (quired by backfiller).
     */
    List<String> getDataCollectionsOrder();

    /**
     * Provide a colleciton data for backfiller.
     *
     * @param collectionName name of the data source collection. Available names: {@link #getDataCollectionsOrder}.
     * @param feeder         to pull initial or delta state from.
     * @return DataPager - class that know how to pull and provide data from source to backfiller.
     */
    DataPager<? extends EntityDTOBase> getDataCollection(String collectionName, Feeder feeder);

    void updateConfig();

}
