/*
 * save serializes first and writes nothing if that fails, then replaces the single private file.
 * load reads the whole file into memory and passes it to deserialize. Both methods are
 * synchronized on the class, so a save and a load never interleave on the file.
 */
package com.fennodor.awakenedhorror.storage;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Java serialization of the save state, to bytes and to the app's own files. Failures are printed
 * and give null.
 */
public class ObjectSerializer
{
	private static final String FILE_NAME = "gamestate.dat";

	public static synchronized void save(Context context, Serializable object)
	{
		byte[] bytes = serialize(object);
		if (bytes == null)
			return;
		// MODE_PRIVATE replaces any earlier content instead of appending to it.
		try (FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE))
		{
			out.write(bytes);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static synchronized Object load(Context context)
	{
		// A missing file, as on the first run, throws here and gives null without printing
		// anything.
		try (FileInputStream in = context.openFileInput(FILE_NAME))
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the file, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;)
				bytes.write(buffer, 0, n);
			return deserialize(bytes.toByteArray());
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static byte[] serialize(Serializable object)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			// Closing flushes the stream's buffered data into bytes before they are copied out.
			out.close();
			return bytes.toByteArray();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static Object deserialize(byte[] bytes)
	{
		if (bytes == null)
			return null;
		try
		{
			return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
