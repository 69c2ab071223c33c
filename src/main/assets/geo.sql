-- Places database of the city search (loaded by Helper.MyDBHelper when the database is first
-- opened; statements end with ";" at the end of a line, "--" starts a comment).
--
-- Countries:    ISO = ISO 3166-1 alpha-2 code, Name = English short name.
-- ADM1:         first-level regions. Code = "<country ISO>.<region code>", the region code being
--               the part after the hyphen of the ISO 3166-2 subdivision code (IN-RJ -> IN.RJ).
-- AllGeoPlaces: one row per city. geonameid is this file's own row number; asciiname is the name
--               in plain ASCII (what the search matches); latitude / longitude in decimal degrees
--               (north and east positive); featureCode PPLC = national capital, PPLA = seat of a
--               first-level region, PPL = other city; admin1Code = the region code of ADM1;
--               admin2Code..admin4Code are not used and left empty; population is a rounded
--               approximation; timezone is the IANA time-zone id.

CREATE TABLE Countries (
    ISO  TEXT PRIMARY KEY NOT NULL,
    Name TEXT NOT NULL
);

CREATE TABLE ADM1 (
    Code TEXT PRIMARY KEY NOT NULL,
    Name TEXT NOT NULL
);

CREATE TABLE AllGeoPlaces (
    geonameid   INTEGER PRIMARY KEY NOT NULL,
    asciiname   TEXT NOT NULL,
    latitude    REAL NOT NULL CHECK (latitude BETWEEN -90 AND 90),
    longitude   REAL NOT NULL CHECK (longitude BETWEEN -180 AND 180),
    featureCode TEXT NOT NULL,
    countryCode TEXT NOT NULL REFERENCES Countries (ISO),
    admin1Code  TEXT NOT NULL DEFAULT '',
    admin2Code  TEXT NOT NULL DEFAULT '',
    admin3Code  TEXT NOT NULL DEFAULT '',
    admin4Code  TEXT NOT NULL DEFAULT '',
    population  INTEGER NOT NULL DEFAULT 0,
    timezone    TEXT NOT NULL
);

INSERT INTO Countries (ISO, Name) VALUES
    ('AR', 'Argentina'),
    ('AU', 'Australia'),
    ('BR', 'Brazil'),
    ('CA', 'Canada'),
    ('CN', 'China'),
    ('EG', 'Egypt'),
    ('FR', 'France'),
    ('DE', 'Germany'),
    ('IN', 'India'),
    ('IT', 'Italy'),
    ('JP', 'Japan'),
    ('KE', 'Kenya'),
    ('MX', 'Mexico'),
    ('NZ', 'New Zealand'),
    ('NG', 'Nigeria'),
    ('RU', 'Russia'),
    ('SG', 'Singapore'),
    ('ZA', 'South Africa'),
    ('KR', 'South Korea'),
    ('ES', 'Spain'),
    ('AE', 'United Arab Emirates'),
    ('GB', 'United Kingdom'),
    ('US', 'United States');

INSERT INTO ADM1 (Code, Name) VALUES
    ('AE.DU', 'Dubai'),
    ('AR.C', 'Ciudad Autónoma de Buenos Aires'),
    ('AU.NSW', 'New South Wales'),
    ('AU.VIC', 'Victoria'),
    ('BR.RJ', 'Rio de Janeiro'),
    ('BR.SP', 'São Paulo'),
    ('CA.BC', 'British Columbia'),
    ('CA.ON', 'Ontario'),
    ('CA.QC', 'Quebec'),
    ('CN.BJ', 'Beijing'),
    ('CN.SH', 'Shanghai'),
    ('DE.BE', 'Berlin'),
    ('DE.BY', 'Bavaria'),
    ('EG.C', 'Cairo'),
    ('ES.MD', 'Community of Madrid'),
    ('FR.IDF', 'Île-de-France'),
    ('GB.ENG', 'England'),
    ('GB.SCT', 'Scotland'),
    ('IN.DL', 'Delhi'),
    ('IN.KA', 'Karnataka'),
    ('IN.MH', 'Maharashtra'),
    ('IN.RJ', 'Rajasthan'),
    ('IN.TN', 'Tamil Nadu'),
    ('IN.WB', 'West Bengal'),
    ('IT.62', 'Lazio'),
    ('JP.13', 'Tokyo'),
    ('JP.27', 'Osaka'),
    ('KE.30', 'Nairobi City'),
    ('KR.11', 'Seoul'),
    ('MX.CMX', 'Ciudad de México'),
    ('NG.LA', 'Lagos'),
    ('NZ.AUK', 'Auckland'),
    ('RU.MOW', 'Moscow'),
    ('RU.SPE', 'Saint Petersburg'),
    ('SG.01', 'Central Singapore'),
    ('US.AZ', 'Arizona'),
    ('US.CA', 'California'),
    ('US.CO', 'Colorado'),
    ('US.HI', 'Hawaii'),
    ('US.IL', 'Illinois'),
    ('US.NY', 'New York'),
    ('US.TX', 'Texas'),
    ('ZA.GP', 'Gauteng'),
    ('ZA.WC', 'Western Cape');

INSERT INTO AllGeoPlaces (geonameid, asciiname, latitude, longitude, featureCode, countryCode, admin1Code, population, timezone) VALUES
    -- Asia
    (1, 'Delhi', 28.6519, 77.2315, 'PPLA', 'IN', 'DL', 11000000, 'Asia/Kolkata'),
    (2, 'New Delhi', 28.6139, 77.2090, 'PPLC', 'IN', 'DL', 250000, 'Asia/Kolkata'),
    (3, 'Jodhpur', 26.2389, 73.0243, 'PPL', 'IN', 'RJ', 1000000, 'Asia/Kolkata'),
    (4, 'Jaipur', 26.9196, 75.7878, 'PPLA', 'IN', 'RJ', 3000000, 'Asia/Kolkata'),
    (5, 'Mumbai', 19.0728, 72.8826, 'PPLA', 'IN', 'MH', 12400000, 'Asia/Kolkata'),
    (6, 'Kolkata', 22.5626, 88.3630, 'PPLA', 'IN', 'WB', 4500000, 'Asia/Kolkata'),
    (7, 'Bengaluru', 12.9719, 77.5937, 'PPLA', 'IN', 'KA', 8400000, 'Asia/Kolkata'),
    (8, 'Chennai', 13.0878, 80.2785, 'PPLA', 'IN', 'TN', 4600000, 'Asia/Kolkata'),
    (9, 'Tokyo', 35.6895, 139.6917, 'PPLC', 'JP', '13', 14000000, 'Asia/Tokyo'),
    (10, 'Osaka', 34.6937, 135.5022, 'PPLA', 'JP', '27', 2700000, 'Asia/Tokyo'),
    (11, 'Seoul', 37.5660, 126.9784, 'PPLC', 'KR', '11', 9400000, 'Asia/Seoul'),
    (12, 'Beijing', 39.9075, 116.3972, 'PPLC', 'CN', 'BJ', 21500000, 'Asia/Shanghai'),
    (13, 'Shanghai', 31.2222, 121.4581, 'PPLA', 'CN', 'SH', 24900000, 'Asia/Shanghai'),
    (14, 'Singapore', 1.2897, 103.8501, 'PPLC', 'SG', '01', 5900000, 'Asia/Singapore'),
    (15, 'Dubai', 25.2048, 55.2708, 'PPLA', 'AE', 'DU', 3600000, 'Asia/Dubai'),
    -- Europe
    (16, 'London', 51.5085, -0.1257, 'PPLC', 'GB', 'ENG', 8900000, 'Europe/London'),
    (17, 'Manchester', 53.4809, -2.2374, 'PPL', 'GB', 'ENG', 550000, 'Europe/London'),
    (18, 'Edinburgh', 55.9521, -3.1965, 'PPLA', 'GB', 'SCT', 510000, 'Europe/London'),
    (19, 'Paris', 48.8534, 2.3488, 'PPLC', 'FR', 'IDF', 2100000, 'Europe/Paris'),
    (20, 'Berlin', 52.5244, 13.4105, 'PPLC', 'DE', 'BE', 3700000, 'Europe/Berlin'),
    (21, 'Munich', 48.1374, 11.5755, 'PPLA', 'DE', 'BY', 1500000, 'Europe/Berlin'),
    (22, 'Madrid', 40.4165, -3.7026, 'PPLC', 'ES', 'MD', 3300000, 'Europe/Madrid'),
    (23, 'Rome', 41.8919, 12.5113, 'PPLC', 'IT', '62', 2800000, 'Europe/Rome'),
    (24, 'Moscow', 55.7522, 37.6156, 'PPLC', 'RU', 'MOW', 13000000, 'Europe/Moscow'),
    (25, 'Saint Petersburg', 59.9386, 30.3141, 'PPLA', 'RU', 'SPE', 5400000, 'Europe/Moscow'),
    -- North America
    (26, 'New York City', 40.7143, -74.0060, 'PPL', 'US', 'NY', 8300000, 'America/New_York'),
    (27, 'Los Angeles', 34.0522, -118.2437, 'PPL', 'US', 'CA', 3900000, 'America/Los_Angeles'),
    (28, 'San Francisco', 37.7749, -122.4194, 'PPL', 'US', 'CA', 810000, 'America/Los_Angeles'),
    (29, 'Chicago', 41.8500, -87.6500, 'PPL', 'US', 'IL', 2700000, 'America/Chicago'),
    (30, 'Houston', 29.7633, -95.3633, 'PPL', 'US', 'TX', 2300000, 'America/Chicago'),
    (31, 'Denver', 39.7392, -104.9847, 'PPLA', 'US', 'CO', 710000, 'America/Denver'),
    (32, 'Phoenix', 33.4484, -112.0740, 'PPLA', 'US', 'AZ', 1600000, 'America/Phoenix'),
    (33, 'Honolulu', 21.3069, -157.8583, 'PPLA', 'US', 'HI', 350000, 'Pacific/Honolulu'),
    (34, 'Toronto', 43.7001, -79.4163, 'PPLA', 'CA', 'ON', 2800000, 'America/Toronto'),
    (35, 'Montreal', 45.5088, -73.5878, 'PPL', 'CA', 'QC', 1760000, 'America/Toronto'),
    (36, 'Vancouver', 49.2497, -123.1193, 'PPL', 'CA', 'BC', 660000, 'America/Vancouver'),
    (37, 'Mexico City', 19.4285, -99.1277, 'PPLC', 'MX', 'CMX', 9200000, 'America/Mexico_City'),
    -- South America
    (38, 'Sao Paulo', -23.5475, -46.6361, 'PPLA', 'BR', 'SP', 12300000, 'America/Sao_Paulo'),
    (39, 'Rio de Janeiro', -22.9064, -43.1822, 'PPLA', 'BR', 'RJ', 6700000, 'America/Sao_Paulo'),
    (40, 'Buenos Aires', -34.6132, -58.3772, 'PPLC', 'AR', 'C', 3100000, 'America/Argentina/Buenos_Aires'),
    -- Africa
    (41, 'Cairo', 30.0626, 31.2497, 'PPLC', 'EG', 'C', 9500000, 'Africa/Cairo'),
    (42, 'Lagos', 6.4541, 3.3947, 'PPL', 'NG', 'LA', 9000000, 'Africa/Lagos'),
    (43, 'Nairobi', -1.2833, 36.8167, 'PPLC', 'KE', '30', 4400000, 'Africa/Nairobi'),
    (44, 'Johannesburg', -26.2023, 28.0436, 'PPLA', 'ZA', 'GP', 4800000, 'Africa/Johannesburg'),
    (45, 'Cape Town', -33.9258, 18.4232, 'PPLA', 'ZA', 'WC', 4700000, 'Africa/Johannesburg'),
    -- Oceania
    (46, 'Sydney', -33.8679, 151.2073, 'PPLA', 'AU', 'NSW', 5300000, 'Australia/Sydney'),
    (47, 'Melbourne', -37.8140, 144.9633, 'PPLA', 'AU', 'VIC', 5000000, 'Australia/Melbourne'),
    (48, 'Auckland', -36.8485, 174.7633, 'PPL', 'NZ', 'AUK', 1700000, 'Pacific/Auckland');
