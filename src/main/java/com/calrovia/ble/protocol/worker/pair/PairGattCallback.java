/*
 * Routes GATT events for a pairing connection into PairWorker2. A disconnect ends in a user-cancel
 * result, success, a Bluetooth-off failure or a reconnect, depending on the worker's state. Reads
 * feed device-info parsing and the device feature. Notifications go to packetParser, and writes
 * arm a 3 s resend of the queued command. Service discovery, finished characteristic enabling and
 * finished device-info reads each advance the flow with executeStep(nextStep()). The first connect
 * request arms the 180 s timeout.
 */
package com.calrovia.ble.protocol.worker.pair;

import com.calrovia.ble.bean.DeviceFeature;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.business.WorkerState;
import com.calrovia.ble.business.log.LogManager;
import com.calrovia.ble.business.log.report.LogReportType;
import com.calrovia.ble.protocol.BleUuids;
import com.calrovia.ble.protocol.frame.FrameData;
import com.calrovia.ble.protocol.stack.PairStep;
import com.calrovia.ble.protocol.worker.GattCallback;
import com.calrovia.ble.protocol.worker.sync.Command;
import com.calrovia.ble.system.BluetoothHelper;
import com.calrovia.ble.system.gatt.common.GattServiceEvent;
import com.calrovia.ble.tools.ByteUtils;
import com.calrovia.ble.tools.UuidUtils;

import java.util.UUID;

class PairGattCallback extends GattCallback
{
	final PairWorker2 worker;
	
	PairGattCallback(PairWorker2 worker) {
		this.worker = worker;
	}

	@Override
	public void onConnectionStateChanged(String macAddress, DeviceConnectState state)
	{

		// The connection state is updated before any branching, for every state and not only on
		// disconnect.
		worker.updateConnectState(state);
		if (DeviceConnectState.DISCONNECTED == state)
		{

			// User cancel is checked first, so it wins even when pairCallback is null.
			if (worker.isUserCancel())
			{
				// 主动断开连接,通知用户取消
				worker.disconnectWithResult(DisconnectStatus.REQUEST, PairResult2.FAILED_USER_CANCEL);
				worker.clearWorker();
			} else
			{
				if (worker.pairCallback != null)
				{
					// Pending tasks are cleared before the outcome is chosen, so queued work does
					// not run against the dropped link.
					worker.clearPendingTasks();
					if (WorkerState.PAIRING == worker.workerState)
					{
						// An abnormal-disconnect report is logged even when the disconnect turns
						// out to be the expected one below.
						LogManager.getInstance().addReport(worker.macAddress, LogReportType.Abnormal_Disconnect, true, worker.getStepInfo(), null);
						switch (worker.currentStep)
						{
						// A drop during WRITE_DISCONNECT is the device leaving as the last step
						// asked, so it counts as success.
						case WRITE_DISCONNECT:
							worker.notifyPairResult(worker.deviceInfo, PairResult2.SUCCESS);
							break;
						default:
							// 不是手动断开,也不是正常断开
							if (!BluetoothHelper.getInstance().isBluetoothEnabled())
							{
								// 蓝牙被关闭
								worker.notifyPairResult(worker.deviceInfo, PairResult2.FAILED_BLUETOOTH_CLOSE);
							} else
							{
								// 失联重连
								worker.reconnect();
							} 
							break;
						}

					}
				}
			}
		}
	}

	@Override
	public void onCharacteristicRead(UUID serviceUuid, UUID characteristicUuid, byte[] data)
	{
		if (BleUuids.DEVICEINFO_SERVICE_UUID.equals(serviceUuid))
		{
			// Any characteristic of the device-info service is parsed, and the next read is
			// requested, which chains the reads one by one.
			worker.parseDeviceInfo(serviceUuid, characteristicUuid, data);
			worker.readNextDeviceInfo();
		} else if (BleUuids.DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID.equals(characteristicUuid))
		{
			worker.deviceFeature = new DeviceFeature(data, serviceUuid);
			worker.executeStep(worker.nextStep());
			String msg = "R<<feature<< " + ByteUtils.toHexString(data) + ",feature=" + worker.deviceFeature;
			worker.printLogMessage(worker.getGeneralLogInfo(worker.macAddress, msg, LogReportType.Read_Character, UuidUtils.format(characteristicUuid), true));
		}
	}

	@Override
	public void onCharacteristicChanged(UUID serviceUuid, UUID characteristicUuid, byte[] data)
	{
		// Every notification goes to the parser unfiltered; the parser decides which frames
		// matter.
		worker.packetParser.parse(characteristicUuid, data);
	}

	@Override
	public void onCharacteristicWrite(UUID serviceUuid, UUID characteristicUuid, byte[] data, FrameData frameData)
	{
		String msg = "onCharacteristicWrite workflow:" + worker.currentStep + ",serice uuid:" + UuidUtils.format(serviceUuid) + ",characteristic uuid:" + UuidUtils.format(characteristicUuid);
		worker.printLogMessage(worker.getGeneralLogInfo(worker.macAddress, msg, LogReportType.Warning_Message, null, true));
		// The write timer stops on every write callback, including ACK writes.
		worker.stopWriteTimer();
		// ACK writes never schedule a resend.
		if ((!characteristicUuid.equals(BleUuids.DEVICE_A6_WRITE_ACK_UUID)))
		{
			final Command command = (Command) worker.commandQueue.peek();
			// The command is only peeked, so it stays at the head of the queue. A completed write
			// of that same command schedules resendTask to write it again after 3000 ms.
			if (command != null && command.matches(data))
			{//检测是否发送的是同一指令，再做下一步处理
				worker.printLogMessage(worker.getGeneralLogInfo(worker.macAddress, "write command completed, 3s resend", LogReportType.Warning_Message, null, true));
				worker.handler.postDelayed(worker.resendTask, 3000L);
			}
		}
	}

	@Override
	public void onCharacteristicStatusChanged(CharacteristicStatus status, boolean sourceNotify, UUID serviceUuid, UUID characteristicUuid)
	{
		// READ_DONE advances the flow only during READ_DEVICE_INFO. Every other status, including
		// READ_DONE in other steps, falls through to readNextDeviceInfo.
		if (CharacteristicStatus.READ_DONE == status && PairStep.READ_DEVICE_INFO == worker.currentStep)
		{	
			String connectMsg = "Read device info complete, deviceInfo=" + worker.deviceInfo;
			worker.printLogMessage(worker.getGeneralLogInfo(worker.deviceInfo.getMacAddress(), connectMsg, LogReportType.Warning_Message, null, true));
			worker.executeStep(worker.nextStep());
		} else if (CharacteristicStatus.ENABLE_DONE == status)
		{
			worker.printLogMessage(worker.getGeneralLogInfo(worker.deviceInfo.getMacAddress(), "enable character complete", LogReportType.Warning_Message, null , true));
			// The flag is set before the next step runs, so that step sees notifications as
			// enabled.
			worker.isCharacteristicEnabled = true;
			worker.executeStep(worker.nextStep());
		} else
		{
			worker.readNextDeviceInfo();
		}
	}

	@Override
	public void onServicesDiscovered(GattServiceEvent serviceEvent)
	{
		// Finding the services is what marks the connection as successful, not the earlier connect
		// callback.
		worker.updateConnectState(DeviceConnectState.CONNECTED_SUCCESS);
		worker.executeStep(worker.nextStep());		
	}
	
	@Override
	public void onConnectRequest(String macAddress)
	{
		// The timeout is armed only when reconnectCount is 0, so reconnects keep the first
		// deadline. Any earlier timeout is removed first, leaving a single pending one 180000 ms
		// (3 minutes) ahead.
		if (worker.handler != null && worker.reconnectCount == 0)
		{
			worker.handler.removeCallbacks(worker.timeoutTask);
			worker.handler.postDelayed(worker.timeoutTask, 180000L);
		}
	}

}
