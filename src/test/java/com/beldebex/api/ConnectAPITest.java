package com.beldebex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beldebex.api.connect.Connection;
import com.beldebex.api.connect.ConnectionModel;
import com.beldebex.remote.managers.network.models.DeviceTypeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectAPITest {

    private static List<Long> ids() {
        List<Long> ids = new ArrayList<>();
        for (Connection connection : ConnectAPI.getList()) ids.add(connection.getId());
        return ids;
    }

    @Test
    public void savedRoutersAreStoredFoundUpdatedAndDeleted() {
        KeeneticAPI.initialize(RuntimeEnvironment.getApplication(), "test", false);

        ConnectionModel home = new ConnectionModel();
        home.deviceServiceTag = "tag-home";
        home.deviceLocation = "Hall";
        home.deviceAdminPassword = "it's \"quoted\"";
        Long homeId = home.save();
        ConnectionModel office = new ConnectionModel();
        office.deviceServiceTag = "tag-office";
        office.save();

        assertNotNull(homeId);
        Connection read = ConnectAPI.getById(homeId);
        assertEquals("Hall", read.deviceLocation);
        assertEquals("it's \"quoted\"", read.deviceAdminPassword);
        assertEquals("admin", read.deviceAdminLogin);
        assertTrue(ids().contains(homeId) && ids().contains(office.getId()));
        assertEquals(-1, ConnectionModel.findByConnectionID("no-such-id"));
        assertNull(ConnectAPI.getById(null));

        // A null field keeps the stored value; the other row is untouched.
        read.deviceLocation = "Attic";
        read.deviceAdminPassword = null;
        ConnectAPI.updateConnection(read);
        assertEquals("Attic", ConnectAPI.getById(homeId).deviceLocation);
        assertEquals("it's \"quoted\"", ConnectAPI.getById(homeId).deviceAdminPassword);
        assertNull(ConnectAPI.getById(office.getId()).deviceLocation);

        ConnectAPI.deleteConnection(homeId);
        assertNull(ConnectAPI.getById(homeId));
        assertTrue(!ids().contains(homeId) && ids().contains(office.getId()));

        // Enum and integer columns: a stored type is read back by MAC; an unknown MAC is Generic.
        DeviceTypeModel.setType("aa:bb", DeviceTypeModel.DeviceType.Camera);
        assertEquals(DeviceTypeModel.DeviceType.Camera, DeviceTypeModel.getTypeByMac("aa:bb"));
        assertEquals(DeviceTypeModel.DeviceType.Generic, DeviceTypeModel.getTypeByMac("cc:dd"));
    }
}
